/*
 * Parses brace-delimited integer arrays from a character stream into nested short arrays, and
 * reads quoted string lists from resource files. readArray2, readArray3 and readArray4 each call
 * readArray to skip to the first '{'. The recursive readArray0 then builds a Vector tree whose
 * innermost lists become short[], and the public method copies that tree into a typed array of the
 * requested depth. readArray0 and its recursive calls share the fields ch and preCh, so parse
 * state lives on the reader and one parse must finish before the next starts. The static string
 * readers load a whole resource as UTF-8 text through readStrFromFile and split it on double
 * quotes.
 */
package game;

import com.android.Util.AndroidUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/** 从文件中读入存储图等游戏数据的数组 */

public class ArrayReader extends InputStreamReader {
	/**
	 * Last bracket seen by readArray0, shared by every recursion level; when a '}' arrives it
	 * tells whether the list just closed held only numbers ('{' seen last) or nested lists ('}'
	 * seen last).
	 */
	private char preCh = '{';

	public ArrayReader(java.io.InputStream in) {
		super(in);
	}
	/**
	 * Reads up to '\n' or end of stream and drops '\r', so "ab\r\n" yields "ab"; at immediate end
	 * of stream it returns an empty string, and on IOException it returns what was read so far.
	 */
	public String readLine() {
		StringBuffer str = new StringBuffer();
		try {
			int c = read();
			// 读到换行或流结束为止
			while (c != -1 && c != '\n') {
				if (c != '\r')
					str.append((char) c);
				c = read();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return str.toString();
	}
	/**
	 * Current character, shared with recursive readArray0 calls so the caller resumes at the
	 * character where the inner list ended.
	 */
	char ch = 0;
	private Object readArray(boolean hasStart) throws IOException{
		this.ch = 0;
		this.ch = readChar();
		preCh = '{';
		if (!hasStart)
			while (this.ch != '{') {				
				this.ch = readChar();
			}
		else
			this.ch = '{';
		return readArray0();
	}
	/**
	 * Accumulates digits into val, with a '-' setting np to -1, and stores the number when a
	 * non-digit follows; ',' (ASCII or full-width) and '}' reset val and np. Example "{1,-2}": '1'
	 * gives 1 and ',' stores it; '-' then '2' gives 0*10+2*-1=-2, and '}' stores it. Because preCh
	 * is still '{', it returns short[]{1,-2}. A nested '{' recurses and stores the returned list.
	 */
	private Object readArray0() throws IOException {
		int val = 0;
		int np = 1;
		boolean flag = false;
		Vector vec = new Vector();
		while (true) {
			if (isRight(this.ch) || isLeft(this.ch))
				preCh = this.ch;
			this.ch = readChar();
			if (!isValue(this.ch)) {
				if (flag) {
					vec.addElement(new IntValue(val));
				}
				flag = false;
			}
			if (isComm(this.ch) || isRight(this.ch)) {
				val = 0;
				np = 1;
			}
			if (isValue(this.ch)) {
				if (this.ch != '-') {
					val *= 10;
					val += Character.digit(this.ch, 10) * np;
					flag = true;
				} else {
					np = -1;
				}
			}
			if (isLeft(this.ch)) {
				vec.addElement(readArray0());
			} else	if (isRight(this.ch)) {				
				// 最内层数组转为 short[]，外层保留为 Vector
				if (isLeft(this.preCh)) {
					short ss[] = new short[vec.size()];
					for (int i = 0; i < ss.length; ++i) {
						ss[i] = (short) ((IntValue) vec.elementAt(i)).value;
					}
					return ss;
				} else {
					return vec;
				}
			}
		}
	}

	private char readChar() throws IOException{
		return (char)read();
	}
	private boolean isValue(char ch) {
		return Character.isDigit(ch)|| ch == '-';
	}

	private boolean isComm(char ch) {
		return ch == ',' || ch == '，';
	}

	private boolean isLeft(char ch) {
		return ch == '{';
	}

	private boolean isRight(char ch) {
		return ch == '}';
	}

	/**
	 * getLen and getOb assume the node is a Vector; on a short[] the cast throws
	 * ClassCastException.
	 */
	private static int getLen(Object ob) {
		Vector vec = (Vector) ob;
		return vec.size();
	}

	private static Object getOb(Object ob, int i) {
		Vector vec = (Vector) ob;
		return vec.elementAt(i);
	}

	/**
	 * 读取数组数据
	 * 
	 * @return short[][][]
	 */
	public short[][][] readArray3(){
		short a[][][] = null;
		try {
			// The input must nest exactly three levels; any other shape throws, the exception is
			// caught below, and null or a partly filled array is returned.
			Object ob = readArray(false);
			a = new short[getLen(ob)][][];
			for (short i = 0; i < a.length; ++i) {
				a[i] = new short[getLen(getOb(ob, i))][];
				for (short j = 0; j < a[i].length; ++j) {
					a[i][j] = (short[]) getOb(getOb(ob, i), j);
				}
			}
			return a;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return a;
	}

	/**
	 * 读入二维数组
	 * 
	 * @return short[][]
	 */
	public short[][] readArray2() {
		short a[][] = null;
		try {
			Object ob = readArray(false);
			a = new short[getLen(ob)][];
			for (short i = 0; i < a.length; ++i) {
				a[i] = (short[]) getOb(ob, i);
			}
			return a;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return a;
	}

	/**
	 * 读入4维数组
	 * 
	 * @return short[][][][]
	 */
	public short[][][][] readArray4() {
		short a[][][][] = null;
		try {
			Object ob = readArray(false);
			a = new short[getLen(ob)][][][];
			for (short i = 0; i < a.length; ++i) {
				a[i] = new short[getLen(getOb(ob, i))][][];
				for (short j = 0; j < a[i].length; ++j) {
					a[i][j] = new short[getLen(getOb(getOb(ob, i), j))][];
					for (short m = 0; m < a[i][j].length; ++m)
						a[i][j][m] = (short[]) getOb(getOb(getOb(ob, i), j), m);
				}
			}
			return a;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return a;
	}
	/**
	 * Wraps an int so numbers can sit in a Vector until they are converted to short.
	 */
	private class IntValue {
		int value = 0;
		IntValue(int value) {
			this.value = value;
		}

	}

	/**
	 * Collects the trimmed text before each quote, starting at index 3 of the trimmed file. After
	 * each closing quote it stops if '}' follows; otherwise it jumps 5 characters when end+3 is
	 * '\n' and 3 otherwise.
	 */
	protected static String[] readTransplantInfo(String fileName) {
		String str = readStrFromFile(fileName);
		str = str.trim();
		Vector vec = new Vector();
		for (int i = 3; i < str.length();) {
			int end = str.indexOf('"', i);
			vec.addElement(str.substring(i, end).trim());
			if (str.charAt(end + 1) == '}') {
				i = str.length() + 1;
				continue;
			}
			if (end + 3 < str.length() && str.charAt(end + 3) == '\n') {
				i = end + 5;
				continue;
			}
			i = end + 3;
		}
		String[] strs = new String[vec.size()];
		vec.copyInto(strs);
		return strs;
	}

	public static String[][] readTransplantInfo1(String fileName) {
		String str = readStrFromFile(fileName).trim();
		int num = 0;
		int vNum = 0;
		for (int i = 0; i < str.length(); ++i)
			if (str.charAt(i) == '}')
				++num;
		// Makes one group per '}' minus one, so text with four '}' gives three groups; each quote
		// followed by '}' closes the current group, and parsing resumes after the next quote or
		// ends if there is none.
		Vector[] vec = new Vector[num - 1];
		for (int i = 0; i < vec.length; ++i) {
			vec[i] = new Vector();
		}
		for (int i = 4; i < str.length();) {
			int end = str.indexOf('"', i + 1);
			String entry = str.substring(i, end).trim();
			vec[vNum].addElement(entry);
			if (str.charAt(end + 1) == '}') {
				++vNum;
				i = str.indexOf('"', end + 1);
				if (i == -1) {
					i = str.length() + 1;
					continue;
				}
				++i;
				continue;
			}
			if (end + 3 < str.length() && str.charAt(end + 3) == '\n') {
				i = end + 5;
				continue;
			}
			i = end + 3;
		}
		String strs[][] = new String[num - 1][];
		for (int i = 0; i < vec.length; ++i) {
			strs[i] = new String[vec[i].size()];
			vec[i].copyInto(strs[i]);
		}
		return strs;
	}
	/**
	 * Returns the whole resource decoded as UTF-8, or null if reading fails; the stream is closed
	 * in the finally block.
	 */
	protected static String readStrFromFile(String file) {
		InputStream in = AndroidUtil.getResourceAsStream(file);
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		String s = null;
		try {
			for (;;) {
				int ch = in.read();
				if(ch == -1)
					break;
				byteArray.write(ch);
			}
			s = new String(byteArray.toByteArray(),"UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (Exception ex) {
			}
		}
		return s;
	}
}
