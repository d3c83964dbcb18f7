// A stand-in, not a decoder: the strings given to it hide the code's own strings from a reader,
// and the project decodes none of them. Whatever it is given, it returns the bytes of one fixed placeholder.
package load;

public class decz
{
	public byte[] decodeBuffer(String s)
	{
		return "placeholder".getBytes();
	}
}
