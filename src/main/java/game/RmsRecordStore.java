/*
 * Static helpers over one shared MIDP record store, addressed by record id. openStore must run
 * first, because every other method uses the static store. AddStore then appends placeholder
 * records so that the ids to be written already exist, since setRecord can only replace records
 * that exist. Single ints and int arrays are stored as 4-byte big-endian values, and shorts as 2
 * bytes each. Failed reads return 0 or null rather than throwing. Failed writes print a message
 * and return. Reads and writes also share the static data buffer.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RmsRecordStore
{
    /**
     * Null until openStore succeeds; every read and write goes through this reference.
     */
    static RecordStore store;
    /**
     * Scratch buffer reused across calls; it holds the last record read or the bytes just built
     * for a write.
     */
    static byte[] data;

    public RmsRecordStore()
    {
    }

    public static boolean isSave(int record_id)
	{
		try
		{
			// Example: after AddStore(100) on a new store, isSave(100) returns true and isSave(99)
			// returns false.
			if (store.getNumRecords() <= record_id)
			{
				return true;
			}
		}
		catch (RecordStoreNotOpenException ex)
        {
			ex.printStackTrace();
        }
		return false;
	}

    public static void openStore(String RMS_name, boolean newStore)
    {
        try
        {
            // With newStore true the store is created if it does not exist; on failure store keeps
            // its previous value.
            store = RecordStore.openRecordStore(RMS_name, newStore);
        }
        catch (RecordStoreException ex)
        {
        	ex.printStackTrace();
        }
    }

    /**
		add NUll object first  ex: AddStore(100);add 100 number NUll object
		stack
     */
    public static void AddStore(int rid)
    {
		try
		{
			// Each placeholder is a single zero byte. On a fresh store, AddStore(3) creates ids 1,
			// 2 and 3, because record ids start at 1.
			data = new byte[1];
			data[0] = 0;
			for (int i = 0; i < rid; i++)
			{
				store.addRecord(data, 0, data.length);
			}
		
		}
		catch (RecordStoreException ex)
		{
			ex.printStackTrace();
		}
    }

	/**
		close stack
     */
    public static void closeStore()
    {
        try
        {
        	if(store != null)
            store.closeRecordStore();
        }
        catch (RecordStoreException re)
        {
        }
    }

    /**
      must be combined with AddStore function first
      read integer type of data,input the address,return integer
     */
    public static int getIntData(int address)
    {
    	int intData = 0;
        try
        {
        	data = null;
        	data = store.getRecord(address);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            // readInt needs four bytes, so an unwritten one-byte placeholder throws here and the
            // catch returns 0.
            intData = dis.readInt();
            bais.close();
            dis.close();
        }
        catch (Exception ex)
        {
        	intData = 0;
        }
        return intData;
    }
   
    public static int[] getIntsData(int address,int len)
    {
    	int[] intData = new int[len];
        try
        {
        	data = null;
        	data = store.getRecord(address);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            for(int i=0;i<len;i++)
            {
            	// Decodes big-endian by hand, e.g. bytes 00 00 01 02 give 258. A record shorter
            	// than len*4 bytes throws here, and the method returns null.
            	intData[i] = (((data[i*4]) & 0xFF) << 24| ((data[i*4+1]) & 0xFF)<< 16| ((data[i*4+2]) & 0xFF)<< 8
                        | ((data[i*4+3]) & 0xFF));
            }
            bais.close();
            dis.close();
        }
        catch (Exception ex)
        {
        	intData = null;
        }
        return intData;
    }
    /**
			read byte type of data,input the address,return byte
     */
    public static byte getByteData(int address)
    {
        try
        {
        	data = null;
        	data = store.getRecord(address);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            dis.readByte();
            bais.close();
            dis.close();
        }
        catch (Exception ex)
        {
        	// A record that is missing, empty or cannot be read reads as 0, as getIntData does.
        	data = new byte[1];
        }
        return data[0];
    }

	/**
      read byte[] type of data,input the address,return byte[]
     */
    public static byte[] getBytesData(int address)
    {
    	byte[] byteData = null;
        try
        {
        	data = null;
        	data = store.getRecord(address);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            // The returned array is the one getRecord produced, also held in data until the next
            // call replaces it.
            byteData = data;
            bais.close();
            dis.close();
        }
        catch (Exception ex)
        {
        	byteData = null;
        }
        return byteData;
    }
    
    /**
			write integer type of data(intData) to address (id), must be combined with AddStore function
     */
    public static void writeIntData(int intData, int id)
    {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try
		{
			dos.writeInt(intData);
			dos.flush();
			// Replaces the whole record with the 4 bytes of the int; the id must already exist,
			// hence AddStore.
			store.setRecord(id, baos.toByteArray(), 0, baos.toByteArray().length);
			baos.close();
			dos.close();
		}
		catch (Exception ex)
		{ 
			System.out.println("write int error");
			System.out.println("写入错误的整型数的ID = "+id);
		}
    }
	/**
			write int type of data(intData) to address (id)
     */
    public static void writeIntsData(int[] intData,int id,int len)
    {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		// Each int takes four bytes, so {1, -1} becomes 00 00 00 01 FF FF FF FF. len must not
		// exceed intData.length.
		data = new byte[len*4];
		try
		{		
			for(int i=0;i<len;i++)
			{
				// The unsigned shift and byte cast keep one 8-bit slice per byte, the reverse of
				// the decoding in getIntsData.
				data[i*4] =(byte)(intData[i]>>>24);
				data[i*4+1] =(byte)(intData[i]>>>16);
				data[i*4+2] =(byte)(intData[i]>>>8);
				data[i*4+3] =(byte)(intData[i]);
			}
			writeBytesData(data,id);
			baos.close();
			dos.close();
		}
		catch (Exception ex)
		{
			System.out.println("write ints error");
			System.out.println("写入出错");
		}

    }

	/*
	write byte type of data(byteData) to address (id), must be combined with AddStore function
     */
    public static void writeByteData(byte byteData, int id)
    {
		
		byte[] byteDaata = new byte[1];
		byteDaata[0] = byteData;
		try
		{
			store.setRecord(id, byteDaata, 0, 1);
		}
		catch (Exception ex)
		{
			System.out.println("write byte error");
			System.out.println("写入错误字节的ID = "+id);
		}
    }

    /**
			write byte[] type of data(byteData) to address (id)
     */
    public static void writeBytesData(byte[] byteData, int id)
    {
		try
		{
			store.setRecord(id, byteData, 0, byteData.length);
		}
		catch (Exception ex)
		{
			System.out.println("write bytes error");
		}
    }
    
    public static void writeShortData(short[] value,int id)
    {
    	try
    	{
    		ByteArrayOutputStream sout = new ByteArrayOutputStream();
    		DataOutputStream sdata = new DataOutputStream(sout);
    		for(int i=0;i<value.length;i++)
    		{   			
    		  // Each short writes 2 big-endian bytes, so the record is 2*value.length bytes long;
    		  // read it back with readShortData and the same length.
    		  sdata.writeShort(value[i]);
    		}
    		
    		store.setRecord(id, sout.toByteArray(),0, sout.toByteArray().length);
    		
    		sdata.close();
    		sout.close();
    	}
    	catch(Exception e)
    	{
    		System.out.println("write shorts error");
    		System.out.println("写入错误的短整型数组的ID = "+id);
    	}
    }
    
    
    public static short[] readShortData(int address,int len)
    {
    	short[] value = new short[len];
		try
		{
			ByteArrayInputStream sin = new ByteArrayInputStream(store.getRecord(address));
			DataInputStream idata = new DataInputStream(sin);		
			for(int i=0;i<value.length;i++)
			{    			
			  // Reading past the end of the record throws, and the method returns null.
			  value[i] = idata.readShort();
			}
			idata.close();
			sin.close();
		}
		catch (Exception ex)
		{
			value = null;
		}
		return value;
    }

    public static void DeleteStore(String RMS_name)
    {
		try
		{
			// Removes the whole named store with all its records; RMS refuses to delete a store
			// that is still open, so closeStore comes first.
			RecordStore.deleteRecordStore(RMS_name);
		}
		catch (RecordStoreException ex)
		{
			ex.printStackTrace();
		}
    }
    public static void DeleteStoreId(int RMS_Id)
    {
		try
		{
			// Record ids are not reused after deletion, so later reads of this id return their
			// failure values and writes to it fail.
			store.deleteRecord(RMS_Id);
		}
		catch (RecordStoreException ex)
		{
			ex.printStackTrace();
		}
    }
}
