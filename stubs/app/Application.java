// A stand-in for the RazorSQL application, which is not in this repository: the dev start
// (runsql.sh) creates it through the launcher's class loader, and it only says where it was started from.
package app;

import load.RazorSQL;

public class Application
{
	public Application()
	{
		String line = "application stand-in started from " + RazorSQL.resourceURL;
		RazorSQL.log(line);
		RazorSQL.print(line);
	}
}
