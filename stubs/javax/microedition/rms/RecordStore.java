// Replacement of the MIDP class javax.microedition.rms.RecordStore: each store is a file in the
// app's files folder, written on every change, so records outlive the activity. Record ids start
// at 1 and are not reused; records keep their exact length. Only the members the game calls.
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.TreeMap;

import javax.microedition.lcdui.CwaActivity;

public class RecordStore {
	private final File file;
	private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
	private int nextId = 1;
	private boolean open = true;

	private RecordStore(File file) {
		this.file = file;
	}

	private static File fileOf(String name) {
		return new File(CwaActivity.current().getFilesDir(), name + ".rms");
	}

	/**
	 * Each call gives a new object with its own copy of the records, unlike MIDP, which returns
	 * the same open store.
	 */
	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws RecordStoreException {
		RecordStore rs = new RecordStore(fileOf(name));
		if (!rs.file.exists()) {
			if (!createIfNecessary) {
				throw new RecordStoreNotFoundException(name);
			}
			rs.write();
			return rs;
		}
		try (DataInputStream in = new DataInputStream(new FileInputStream(rs.file))) {
			rs.nextId = in.readInt();
			for (int n = in.readInt(); n > 0; n--) {
				int id = in.readInt();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				rs.records.put(id, data);
			}
		} catch (IOException e) {
			throw new RecordStoreException(name + ": " + e);
		}
		return rs;
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		// The file is deleted even while a store on it is open, where MIDP throws
		// RecordStoreException.
		if (!fileOf(name).delete()) {
			throw new RecordStoreNotFoundException(name);
		}
	}

	public int getNumRecords() throws RecordStoreNotOpenException {
		checkOpen();
		return records.size();
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		checkOpen();
		int id = nextId++;
		records.put(id, Arrays.copyOfRange(data, offset, offset + numBytes));
		write();
		return id;
	}

	public byte[] getRecord(int recordId) throws RecordStoreException {
		return record(recordId).clone();
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreException {
		record(recordId);
		records.put(recordId, Arrays.copyOfRange(newData, offset, offset + numBytes));
		write();
	}

	public void deleteRecord(int recordId) throws RecordStoreException {
		record(recordId);
		records.remove(recordId);
		write();
	}

	public void closeRecordStore() throws RecordStoreException {
		checkOpen();
		open = false;
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (!open) {
			throw new RecordStoreNotOpenException(file.getName());
		}
	}

	private byte[] record(int recordId) throws RecordStoreException {
		checkOpen();
		byte[] data = records.get(recordId);
		if (data == null) {
			// An unknown id throws a plain RecordStoreException here; MIDP throws
			// InvalidRecordIDException.
			throw new RecordStoreException("no record " + recordId);
		}
		return data;
	}

	private void write() throws RecordStoreException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeInt(nextId);
			out.writeInt(records.size());
			for (Integer id : records.keySet()) {
				byte[] data = records.get(id);
				out.writeInt(id);
				out.writeInt(data.length);
				out.write(data);
			}
		} catch (IOException e) {
			throw new RecordStoreException(file.getName() + ": " + e);
		}
	}
}
