/*
 * Plays one looping MIDI background track and builds separate WAV players for sound effects.
 * createMusic closes any current track and builds a realized, prefetched player for a resource
 * path. It then applies the stored volume. InitMusic picks that path from the gate number on the
 * shared GameCanvas. playMusic starts the track looping once it is prefetched and the volume is
 * above zero. The single music field holds the current track, so each new track replaces the last
 * one, and musicPlay rebuilds it from musicStr when it is not playing.
 */
package game;

import com.android.Util.AndroidUtil;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Music implements GameData
{
	Player music=null;
	public boolean wavAble = false;	
	public int volume;	//音乐音量
	public VolumeControl vc = null;    //声音控制对象
	public String musicStr;

	GameCanvas gc;
    public Music(GameCanvas gc)
	{
    	this.gc = gc;
	}

	public void createMusic(String str) 
	{
		// Closing first releases the previous player and clears musicStr; the next lines set both
		// again.
		closeMusic();
		try 
		{
			musicStr = str;
			AndroidUtil.getResourceAsStream(str);
			music = Manager.createPlayer(str, "audio/midi");
			
			if (music != null) 
			{
				// realize then prefetch brings the player to PREFETCHED, the only state in which
				// playMusic will start it.
				if (music.getState() != Player.CLOSED) 
				{
					music.realize();
					music.prefetch();
				}
			}
			setVolume();
		} catch(Exception e) {}
	}
	
    public void InitMusic(Map mp)
    {
  		// boss gates use the boss track
  		if (gc.gameGate==5||gc.gameGate==10||gc.gameGate==15||gc.gameGate==20||gc.gameGate==26||gc.gameGate==27)   
  		{
  			createMusic("/Music/boss.mid");
  		}else if(gc.gameGate==-1)
  		{
  			createMusic("/Music/fm.mid");
  		}
  		else{
  		createMusic("/Music/"+mp.bjindex[gc.gameGate][1]+".mid");
  		}
    }

	public void setVolume()
	{
		if(music != null)
		{
			vc = (VolumeControl)music.getControl("VolumeControl");
			vc.setLevel(volume);
		}
	}

	public void playMusic()
	{
		// A volume of zero or less releases the track rather than pausing it, and closeMusic also
		// clears musicStr, so musicPlay has nothing left to rebuild.
		if(volume<=0)
		{
			closeMusic();
		}else{
			try{
				if( music != null && music.getState() == music.PREFETCHED )
				{
					// A loop count of -1 repeats the track until it is stopped.
					music.setLoopCount(-1);
					music.start();
				}
			 }catch(Exception e){e.printStackTrace();}
		}
	}
	
	public Player createSound(String str) 
	{
		Player player = null;
		try {
			 AndroidUtil.getResourceAsStream(str);
			 player=Manager.createPlayer(str,"audio/x-wav");
	       
			 if(player!=null)
			 {
				 if(player.getState()!=Player.CLOSED)
				 {
					player.realize();
			     	player.prefetch();
			 	 }
			 }
			       	
		} catch (Exception e) {
			// On failure the caller gets null and wavAble is cleared.
			wavAble = false;
			player = null;
		}
		return player;
	}
	
	public void pauseMusic() 
	{
		try {
			if(music != null)
			{
				if(music.getState() == music.STARTED)
				{
					music.stop();
				}
			}
		} catch(Exception e) {}
	}

	public void closeMusic()
	{
		if(music!=null) {
			music.close();
			music=null;
			Runtime.getRuntime().gc();
			musicStr = null;
		}
	}
	
	public void musicPlay()
	{
		if(music != null && music.getState() != music.STARTED && volume>0)
		{
			createMusic(musicStr);
		}
	}
}
