/*
 * Class loader that starts with no search URLs, delegates to its own class's loader, and accepts
 * URLs added later.
 */
package load;

import java.net.URL;
import java.net.URLClassLoader;

public class d extends URLClassLoader
{
	public d()
	{
		super(new URL[0], d.class.getClassLoader());
	}
	
	public void addSearchURL(URL url)
	{
		addURL(url);
	}
	
	public void da(URL url)
	{
		addSearchURL(url);
	}
	
	public Class tx(String name) throws ClassNotFoundException
	{
		return loadClass(name);
	}
}
