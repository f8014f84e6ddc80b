// Stand-in for the runtime library's ByteConverter, written from its callers.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.charset.Charset;

public class ByteConverter {
	public String StringFromBytes(byte[] data, String charset) {
		return new String(data, Charset.forName(charset));
	}

	public byte[] StringToBytes(String s, String charset) {
		return s.getBytes(Charset.forName(charset));
	}
}
