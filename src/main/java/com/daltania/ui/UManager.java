/*
 * Builds UI trees from a binary layout stream and keeps a small cache of the images that layouts
 * name. readUI reads a comma-terminated image list, then a header with the layout type and design
 * screen size, then one record per element until it meets an empty name. Each record is scaled
 * from the design size to the screen size given to setScreen, then turned into a label, button,
 * text box or form. Type 0 layouts produce one UForm as root, while type 1 layouts put each Form
 * record on a new page of a UPageFrame. The command listener, screen size, image cache count and
 * current root are static, so every call shares them.
 */
package com.daltania.ui;

import com.android.Util.AndroidUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class UManager {
	/**
	 * Shared by all instances; every Button and Form that readUI builds gets this listener.
	 */
	private static UCommandListener commandListener = null;

	private static int type=0;
	MIDlet midlet;
	String[] path=new String[128];
	Image[] img=new Image[128];
	/**
	 * Count of filled slots in path and img; entries below it are in use, and addImage stops
	 * adding once it reaches the array length of 128.
	 */
	static int index=0;
	
	/**
	 * When this is set, getImage asks the reader for every image and addImage caches nothing.
	 */
	static UImageReader imageReader;

	public UManager(UCommandListener listener){
		UManager.commandListener = listener;
	}
	
	private static UManager _instance= null;
	/**
	 * Only the first call creates the instance and stores the listener; later calls return that
	 * instance and ignore their argument.
	 */
	public static synchronized UManager getInstance(UCommandListener listener){
		if(null==_instance){
			commandListener = listener;
			_instance = new UManager(listener);
		}
		return _instance;
	}
	
	public void setImageReader(UImageReader imgReader){
		imageReader = imgReader;
	}
	
	/**
	 * Returns null for an empty name or a name not in the cache; with a reader, the name is passed
	 * on with each backslash turned into a slash.
	 */
	private Image getImage(String file){
		Image image=null;
		if(file.length()<1){
			return image;
		}
		
		if(imageReader == null){
			int idx=-1;
			for(int i=0;i<index;i++){
				if(file.equals(path[i])){
					idx=i;
					break;
				}
			}
			
			if(idx!=-1){
				image=img[idx];
			}
		}else{
			image = imageReader.getImage(file.replace('\\','/'));
		}
		return image;
	}
		
	private void addImage(String file){
		if(file.length()<1||
				index >= path.length){
			return;
		}
		// An image already cached keeps its slot.
		for(int i=0;i<index;i++){
			if(file.equals(path[i])){
				return;
			}
		}
		// The cache key keeps the original separators while loading uses slashes, so getImage must
		// be given the same spelling as the layout's image list.
		if(imageReader == null){
			path[index]=file;
			img[index]=loadImage(file.replace('\\','/'));
			index++;
		}
	}
	
	
	private Image loadImage(String path){
		Image image=null;
		try{
			// Names of four characters or fewer are not loaded; a failed load prints the trace and
			// stores null.
			if(path.length() > 4){
				image=Image.createImage(path);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return image;
	}
	
	static int disScreenWidth = 0;
	static int disScreenHeight = 0;
	/**
	 * A zero width or height here lets readUI fall back to the layout's design size; the three
	 * offsets are narrowed to bytes, so values outside -128..127 wrap.
	 */
	public void setScreen(int w,int h, int font_off,int w_off,int h_off){
		disScreenWidth = w;
		disScreenHeight = h;
		
		UBaseUI.offset = (byte)font_off;
		UBaseUI.w_off = (byte)w_off;
		UBaseUI.h_off = (byte)h_off;		
	}
	
	public void setMIDlet(MIDlet mid){
		this.midlet = mid;
	}
	
	private static UBaseUI parent = null;
	public UBaseUI loadUI(String file){
		UBaseUI result = null;
		try{
			// Any failure, including a missing resource, is swallowed and gives null.
			DataInputStream dis	= new DataInputStream(AndroidUtil.getResourceAsStream(file));
			result = readUI(dis);
			dis.close();
		}catch(Exception ex){
		}
		
		return result;
	}
	
	public UBaseUI loadUI(byte[] input){
		UBaseUI result = null; 
		try{
			ByteArrayInputStream bais = new ByteArrayInputStream(input);
			DataInputStream dis = new DataInputStream(bais);
			result = readUI(dis);
			dis.close();
			bais.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return result;
	}
	
	public UBaseUI readUI(DataInputStream dis){
		try{
			String path=dis.readUTF();
			
			// add all image
			int start=0;
			// Only names followed by a ',' are cached: "a.png,b.png," caches both, while
			// "a.png,b.png" caches only a.png.
			for(int i=0;i<path.length();i++){
				if(path.charAt(i)==','){
					String p=path.substring(start,i); 
					addImage(p);
					start=i+1;
				}
			}
			
			type=dis.readByte(); // frame (1) or form (0)
			// The second header byte is read and not used.
			dis.readByte(); 
			
			int sw=dis.readShort(); // disign screen width
			if(disScreenWidth==0)
			{
				disScreenWidth=sw;
			}
			int sh=dis.readShort(); // disign screen height
			if(disScreenHeight==0){
				disScreenHeight=sh;
			}
			
			// Scaling the design size itself yields the screen size, so the frame fills the
			// screen.
			if(type==1){
				parent=new UPageFrame(0,0,
						(((sw << 12)*disScreenWidth)/sw)>>12,
						(((sh << 12)*disScreenHeight)/sh)>>12);
			}
			UBaseUI ui=null;
			UForm form=null;

			while(true){
				String name=dis.readUTF(); // ui name
				if(name.equals(""))
					break;
				// Positions and sizes use 12-bit fixed point: design x 120 with design width 240
				// and screen width 480 gives ((120<<12)*480/240)>>12 = 240.
				int x=(((dis.readShort() << 12)*disScreenWidth)/sw)>>12;  // x position
				int y=(((dis.readShort() << 12)*disScreenHeight)/sh)>>12;  // y position
				int w=(((dis.readShort() << 12)*disScreenWidth)/sw)>>12;  // width
				int h=(((dis.readShort() << 12)*disScreenHeight)/sh)>>12;  // height
				String title=dis.readUTF(); // title
				String content=dis.readUTF(); // content
				String command=dis.readUTF(); // command
				int bgc=dis.readInt();  // background color
				boolean transparent=dis.readBoolean(); // is transparent
				boolean border=dis.readBoolean(); // is border
				int bc=dis.readInt();  // border color
				int cc=dis.readInt(); // content color
				int sc=dis.readInt(); // selected content color
				int sbgc=dis.readInt(); // selected background color
				short tab=dis.readShort(); // tab index
				String bgImage=dis.readUTF(); // background image path
				String sbgImage=dis.readUTF(); // selected background image path
				short transform=dis.readShort(); // transform 
				short stransform=dis.readShort(); // selected transform
				byte align=dis.readByte(); // content align
				byte imageAlign=dis.readByte(); // image align
				
				// A Form record must come before any other element, since other elements are added
				// to form, which starts null; otherwise the NullPointerException ends the read
				// with null.
				if(name.equals("Label")){
					ui = new ULabel(title,x,y,w,h);
				}else if(name.equals("Button")){
					ui = new UButton(title,x,y,w,h);
					((UButton)ui).setCommandListener(UManager.commandListener);
				}else if(name.equals("TextBox")){
					ui = new UTextBox(title,content,x,y,w,h);
				}else if(name.equals("Form")){
					if(type==0)
					{
						parent=new UForm(title,x,y,w,h);
						form=(UForm)parent;
					}
					else
					{
						((UPageFrame)parent).addItem(title);
						// addItem has just selected the new page, so the active form is the page
						// added for this record.
						form=((UPageFrame)parent).getActiveForm();
					}

					form.setCommandListener(UManager.commandListener);
					form.x=x;
					form.y=y;
					form.width=w;
					form.height=h;
					ui=form;
				}else{
					// Another kind of element is read and left out.
					continue;
				}
				
				ui.setCommand(command);
				ui.setBGColor(bgc);
				ui.setTransparent(transparent);
				ui.setBorder(border);
				ui.setBorderColor(bc);
				ui.setContentColor(cc);
				ui.setSelectedColor(sc);
				ui.setSelectedBGColor(sbgc);
				// Forms are the containers; every other element joins the form read most recently.
				if(!name.equals("Form")){
					form.addItem(ui);
				}
				ui.setTab((char)tab);
				ui.setBGImage(getImage(bgImage));
				ui.setSelectedBGImage(getImage(sbgImage));
				ui.setBGTransform((char)transform);
				ui.setSelectedBGTransform((char)stransform);
				ui.setContentAlign((char)align);
				ui.setImageAlign((char)imageAlign);
				// Content is set last, after the colour and alignment setters, so a TextBox
				// rebuilds its rows with those values.
				ui.setContent(content);
			}
			
			// The first page is selected only after all pages exist.
			if(type==1){
				parent.selectedTab=0;
				parent.processTab();
			}
		}
		catch(EOFException ex){
			// end of data: finish with what has been read
			if(type==1){
				parent.selectedTab=0;
				parent.processTab();
			}
		}
		catch(Exception ex){
			// Any other read error discards the whole tree.
			ex.printStackTrace();
			return null;
		}
		
		// For type 0 this is the last Form read.
		return parent;
	}
}
