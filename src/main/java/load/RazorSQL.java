package load;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.security.Security;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RazorSQL
{
	static
	{
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
	}
	
	public static String fullVersion = 		"5_0_1";
	
	public static URL resourceURL = 		null;	
	
	public static PrintWriter launchLog = 	null;
	
	public static decz decoder = 			null;
	
	public static String userName = 		null;
	
    public static void print(String s)
    {
        System.out.println(System.currentTimeMillis() + ": " + s);
    }
    
	
	public static void main(String[] args)
	{
		try
		{
			try
			{
				Locale.setDefault(Locale.ENGLISH);
			}
			catch(Exception e3)
			{
				
			}
			
			print("launching RazorSQL . . .");

			print("args . . .");
			if (args != null && args.length > 0)
			{
				for(int i = 0; i < args.length; i++)
				{
					System.out.println(args[i]);					
				}
			}			
			
			try
			{		
				Security.setProperty("crypto.policy", "unlimited"); 
			}
			catch(Exception eCT)
			{
				eCT.printStackTrace();

			}
			catch(Error eCT)
			{
				eCT.printStackTrace();

			}
			
			try
			{
				userName = System.getProperty("user.name");
				print("userName: " + userName);
			}
			catch(Exception e)
			{
			}
			catch(Error e)
			{
			}
			
			String pathSep = System.getProperty("path.separator");
			String engineLibraryPath = System.getProperty("java.library.path");
			String fullJavaVersion = System.getProperty("java.version");	
			
			print("libraryPath: " + engineLibraryPath);
			print("javaVersion: " + fullJavaVersion);	
			
			RazorSQL razorsql = new RazorSQL();
			boolean isDev = false;

			String isDevSetting = System.getProperty("razorsql.dev");			
			if (isDevSetting != null && isDevSetting.equals("true"))
			{
				isDev = true;
				resourceURL = getBaseURL(razorsql, "runsql.sh", "data/databases.txt", "/load/");
			}
			else
			{
				resourceURL = getBaseURL(razorsql, "razorsql.jar", "data/base.ssql", "/load/");
			}
			
			if (resourceURL == null)
			{
				showMessageDialog("RazorSQL was unable to launch.\nThe java.library.path property may not be complete.\nThis could be caused by directories in the Java extensions folder.\nPlease remove these directories and try again.");
				System.exit(0);
			}
			
			String resourceURLString = "";
			if (resourceURL != null)
			{
				resourceURLString = resourceURL.toString();
			}

			print("resource directory: " + resourceURLString);
			
			String userHome = getUserHome();			
			print("user.home: " + userHome);
			
			String razorSQLDirName = getAppName("RazorSQL");			

			String razorSQLHome = userHome + File.separator + razorSQLDirName;
			
	        File scratchDir = new File(razorSQLHome);
			print("RazorSQL Scratch Directory: " + scratchDir);
					
			if (!scratchDir.exists())
			{	
				boolean madeDir = false;

				print("RazorSQL Scratch Directory does not exist");

				try
				{
					boolean res = scratchDir.mkdir();	        
					print("make RazorSQL dir = " + res);
					
					if (scratchDir.exists())
					{
						print("scratch directory now exists");
						madeDir = true;
					}
				}
				catch(Exception e)
				{
					print("Unable to create RazorSQL settings dir: " + e.getMessage());
				}
					
				if (!madeDir)
				{
					// Unable to create the scratch directory, so fall back to the user home directory
					scratchDir = new File(userHome);
					print("setting razorsql write directory to: " + scratchDir);
				}
			}
			else
			{
				print("RazorSQL Scratch Directory exists");
			}
			
			try
			{
	    		print("checking for sub directories");
				String razorSQLLogs = razorSQLHome + "/logs";
				
				String razorSQLData = razorSQLHome + "/data";				
				
		        File logDir = new File(razorSQLLogs);
				if (!logDir.exists())
				{
					print("creating logs dir");
					boolean res5 = logDir.mkdir();
			        print("make logs dir = " + res5);
				}
				
		        File dataDir = new File(razorSQLData);
				if (!dataDir.exists())
				{
					print("creating data dir");
					boolean res6 = dataDir.mkdir();
			        print("make data dir = " + res6);					
				}
			}
			catch(Exception eDir)
			{
				print("An error occurred creating directories: " + eDir.toString());
			}

			String razorSQLLaunchLogFileName = scratchDir.toString() + File.separator + "razorsql_launch_log.txt";			
			print("razorsql launch log: " + razorSQLLaunchLogFileName);	
			File launchLogFile = new File(razorSQLLaunchLogFileName);
			
			print("launch log file = " + launchLogFile);
			
			
			try
			{
				launchLog = new PrintWriter(new FileWriter(launchLogFile));
			}
			catch(Exception e3)
			{
				print("unable to create writer for launch log.  error = " + e3.getMessage());
			}
			catch(Error e3)
			{
				print("unable to create writer for launch log.  error = " + e3.getMessage());
			}
			
			log("RazorSQL is launching . . .");
			log("user.home: " + userHome);
			log("resource directory: " + resourceURLString);
			log("scratch directory: " + scratchDir);		
			log("library path: " + engineLibraryPath);
			log("java version: " + fullJavaVersion);
			
			print("Checking for graphics properties");
			
			String gPropString = null;
			
			try
			{
				gPropString = null;

				File graphicsPropFile = new File(razorSQLHome + "/data/" + "graphics_properties.txt");
				print("graphics properties file: " + graphicsPropFile);
				
				if (graphicsPropFile != null && graphicsPropFile.exists())
				{
					gPropString = readFile(graphicsPropFile);
				}
			}
			catch(Exception graphicsEX)
			{
				print("An error occurred checking graphics properties");
			}
			catch(Error graphicsEx1)
			{
				print("An error occurred checking graphics properties");
			}
			
			
			if (isMac())
			{
				if(gPropString != null && gPropString.equalsIgnoreCase("true"))
				{
			        print("disabling advanced graphics");
				    System.setProperty("com.apple.hwaccel", "false");
				}		
			}
			else if (isWindows())
			{

				String gOverride = System.getProperty("graphicsOverride");
				
				print("gOverride: " + gOverride);
				
				if (gOverride != null && gOverride.equalsIgnoreCase("TRUE"))
				{
					
					print("graphics override found");
					
				}
				else
				{
				
					if (gPropString != null && !gPropString.equalsIgnoreCase("false"))
					{					
						
					}
					else
					{
						print("not disabling advanced graphics");
						
					}
					
					if(gPropString != null && gPropString.equalsIgnoreCase("true"))
					{
				        print("disabling advanced graphics");
						System.setProperty("sun.java2d.d3d", "true");					
					}
				}
			}
			else
			{
				if(gPropString != null && gPropString.equalsIgnoreCase("false"))
				{
					System.setProperty("sun.java2d.opengl", "true");
				}
			}			
			
			URL path0 = new URL(resourceURLString + "data/run.ssql");			
			URL path1 = new URL(resourceURLString + "razorsql.jar");
			
			log("path0: " + path0);
			log("path1: " + path1);
			
			print("path0: " + path0);
			print("path1: " + path1);

			
			String fromApp = System.getProperty("from_application");
			if (fromApp != null && fromApp.equalsIgnoreCase("true"))
			{	
				String useScreenMenu = System.getProperty("apple.laf.useScreenMenuBar");
				
				if (useScreenMenu != null && useScreenMenu.equalsIgnoreCase("false"))
				{
					log("apple.laf.useScreenMenuBar override: setting to false");
					System.setProperty("apple.laf.useScreenMenuBar", "false");					
				}	
				else
				{
					System.setProperty("apple.laf.useScreenMenuBar", "true");		
				}
			}
			else
			{
				System.setProperty("apple.laf.useScreenMenuBar", "true");					
			}			
			
			boolean showScreen = true;
			
			try
			{
				String isWindowsExe = System.getProperty("windowsexe");
				if (isWindowsExe != null && isWindowsExe.equals("true"))
				{
					showScreen = false;
				}
			}
			catch(Exception e1)
			{
				
			}

			boolean runArgs = shouldRunArgs(args);
			
			print("runArgs: " + runArgs);
			
			if (runArgs)
			{
				showScreen = false;
			}		
			
			if (isMac())
			{
				showScreen = false;
			}
			
			print("showScreen: " + showScreen);
			

			decoder = new decz();
			
			JFrame frame = null;
			ImageIcon iconImage = null;
			
			if (showScreen)
			{
				try
				{ 
					URL iconLoc = getBaseResource(resourceURL, "/icons/razorsql_plain24.gif");
					
					print("image location: " + iconLoc);
					log("image location: " + iconLoc);
					
					String title = decode("UmF6b3JTUUw=");					

					try
					{
						URL imgLocation = getBaseResource(resourceURL, "/icons/razorsql.png");
						print("screen image location: " + imgLocation);
						log("screen image location: " + imgLocation);
						
						y splashPanel = new y(imgLocation);
						
						
						frame = new JFrame("RazorSQL");
						frame.getContentPane().add(splashPanel);	
						
						Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
						frame.setCursor(waitCursor);
				
						frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
						
						JFrame.setDefaultLookAndFeelDecorated(false);
						frame.setUndecorated(true);
						
						frame.setLocationRelativeTo(null);
						
					    iconImage = new ImageIcon(iconLoc);
									
						try
						{
							print("setting icon images");
		
						    // set the image in the title bar							
							ImageIcon icx1 = new ImageIcon(getBaseResource(resourceURL, "/icons/razorsql_plain24.png"));							
						    ImageIcon icx2 = new ImageIcon(getBaseResource(resourceURL, "/icons/razorsql32.png"));						    
						    ImageIcon icx3 = new ImageIcon(getBaseResource(resourceURL, "/icons/razorsql48.png"));	
						    ImageIcon icx4 = new ImageIcon(getBaseResource(resourceURL, "/icons/razorsql64.png"));
						    ImageIcon icx5 = new ImageIcon(getBaseResource(resourceURL, "/icons/razorsql128.png"));
						    ImageIcon icx6 = new ImageIcon(getBaseResource(resourceURL, "/icons/razorsql256.png"));
		
						    List<Image> icons = new ArrayList<Image>();
								
							icons.add(icx1.getImage());
							icons.add(icx2.getImage());
							icons.add(icx3.getImage());
							icons.add(icx4.getImage());
							icons.add(icx5.getImage());
							icons.add(icx6.getImage());					
		
							Class clazz[] = new Class[1];
							clazz[0] = frame.getClass();
						    
							Method[] frameMeths = frame.getClass().getMethods();
							
							for(int i = 0; i < frameMeths.length; i++)
							{
								
								if (frameMeths[i].getName().equals("setIconImages"))
								{
									Object[] args6a = new Object[1];
									args6a[0] = icons;
									
									print("executing set icon images");
									frameMeths[i].invoke(frame, args6a);
								}							
							}							
						}
						catch(Exception e6)
						{
							print(e6.toString());
							frame.setIconImage(iconImage.getImage());
						}
						catch(Error e6)
						{
							print(e6.toString());
							frame.setIconImage(iconImage.getImage());
						}			

						frame.pack();
						
						Point p = frame.getLocation();
						
						int x0 = (int) p.getX();
						int y0 = (int) p.getY();
		
						int OFFSET_Y = -134;
						int OFFSET_X = -279;							
						
						int x1 = x0 + OFFSET_X;
						int y1 = y0 + OFFSET_Y;
						
						Point newPoint = new Point(x1, y1);						
						frame.setLocation(newPoint);	
				
						frame.setVisible(true);
						
						print("screen visible");

					}
					catch(Exception frameEx)
					{
						frameEx.printStackTrace();
						
						String subtitle = decode("Q29weXJpZ2h0IDIwMDQtMjAxMyBSaWNoYXJkc29uIFNvZnR3YXJlLCBMTEM=");					
						
						frame = new JFrame(title);
						frame.setContentPane(new k(title, subtitle));
						frame.setSize(375, 180);
						
						Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
						frame.setCursor(waitCursor);
				
						frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				
						JFrame.setDefaultLookAndFeelDecorated(false);
						frame.setUndecorated(true);
						frame.setLocationRelativeTo(null);
						
						ImageIcon icon = new ImageIcon(iconLoc);
						
						frame.setIconImage(icon.getImage());
						frame.setVisible(true);				
					}
					catch(Error frameEr)
					{
						frameEr.printStackTrace();
					}
				}
				catch(Exception e5)
				{
					String errMessage = "Unable to show launch screen: " + e5.getMessage();
					
					print(errMessage);
					log(errMessage);
				}
				catch(Error e8)
				{
					String errMessage = "Unable to show launch screen: " + e8.getMessage();
					
					print(errMessage);
					log(errMessage);				
				}
			}			

			String loadClass = null;
			
			if (isDev)
			{			
				try
				{
					
					if (runArgs)
					{
						runCommand(args, isDev, resourceURL);
						return;
					}						
					
	
			        String classLoader = System.getProperty("razorsql.class.loader");
			        
			        ClassLoader loader2 = razorsql.getClass().getClassLoader();
			        
			        Class[] argTypes = new Class[1];
			        argTypes[0] = String.class;

	 		        Class c1 = loader2.loadClass(classLoader);
			        Object obj1 = c1.newInstance();
			        
			        
			        Class[] argTypes1 = new Class[1];
			        argTypes1[0] = URL.class;
			
			        Method m1 = c1.getMethod("addSearchURL", argTypes1);
			        Object[] args1 = new Object[1];
			        args1[0] = resourceURL;
			
			        m1.invoke(obj1, args1);
			
			        Method m2 = c1.getMethod("loadClass", argTypes);					        
			        Object[] loadClassArgs = new Object[1];
			
			
			        String loadClass1 = System.getProperty("razorsql.load.class");
			        loadClassArgs[0] = loadClass1;
			
			        Class appClass = (Class) m2.invoke(obj1, loadClassArgs);

			        Object customObject = appClass.newInstance();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				catch(Error e)
				{
					e.printStackTrace();
				}
			}
			else
			{				
				if (runArgs)
				{				
					
					runCommand(args, isDev, resourceURL, path0, path1);
					
					return;

				}			
			
				
				d loaderCustom = new d();					
				
				loaderCustom.da(path0);				
				loaderCustom.da(path1);			
							
				print("Attempting to load . . .");
				log("Attempting to load . . .");
				
				loadClass = decode("bG9hZC5j");
				
				boolean errorOccurred = false;
				
				try
				{	
					Class c11 = loaderCustom.tx(loadClass);					
					
					Class[] argTypes = new Class[2];
					argTypes[0] = URL.class;
					argTypes[1] = String[].class;
					
					Object[] args2= new Object[2];
					args2[0] = resourceURL;
					args2[1] = args;			
					
	
					// Constructor						
					Constructor<?> ct = c11.getConstructor(argTypes);
					ct.newInstance(args2); 					
				}
				catch(Exception e2)
				{
					errorOccurred = true;
					e2.printStackTrace();
					log(e2.getMessage());
				}
				catch(Error e4)
				{
					errorOccurred = true;					
					e4.printStackTrace();
					log(e4.getMessage());
				}
				
				if (errorOccurred)
				{
					try { Thread.sleep(100); } catch(Exception eSL) {} catch(Error eSL) {}
					
					Class c11 = loaderCustom.tx(loadClass);						
					
					Class[] argTypes = new Class[2];
					argTypes[0] = URL.class;
					argTypes[1] = String[].class;
					
					Object[] args2= new Object[2];
					args2[0] = resourceURL;
					args2[1] = args;			
					
	
					// Constructor						
					Constructor<?> ct = c11.getConstructor(argTypes);
					ct.newInstance(args2); 					
					
				}
			}
		
			if (frame != null)
			{
				frame.dispose();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			log(e.getMessage());
			close(launchLog);
			
			showMessageDialog("RazorSQL was unable to launch.\nThe error message is the following:\n" + e.getMessage());
			System.exit(0);
			return;
		}
		catch(Error e)
		{
			e.printStackTrace();
			log(e.getMessage());
			close(launchLog);
			
			showMessageDialog("RazorSQL was unable to launch.\nThe error message is the following:\n" + e.getMessage());
			System.exit(0);
			return;
		}
	}


	
	public static String readFile(File file)
	{
		String line = null;
		String retString = "";
		BufferedReader br = null;
		try
		{
			br = new BufferedReader(new FileReader(file));
			 
			while ((line = br.readLine()) != null)
			{
				retString += line;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();

		}
		catch(Error er)
		{
			er.printStackTrace();
			
		}
		finally
		{
			try
			{
				if (br != null)
				{
					br.close();
				}
			}
			catch(Exception eF)
			{
				
			}
		}
		return retString;
	}
	
	
	public static boolean shouldRunArgs(String[] args)
	{

		if (args != null && args.length > 4)
		{
			String cmd = args[0];
			
			if (cmd != null && cmd.equalsIgnoreCase("-export"))
			{
				return true;
			}
			else if (cmd != null && cmd.equalsIgnoreCase("-import"))
			{
				return true;
			}
			else if (cmd != null && cmd.equalsIgnoreCase("-backup"))
			{
				return true;
			}
			else if (cmd != null && cmd.equalsIgnoreCase("-execute"))
			{
				return true;
			}
			else if (cmd != null && cmd.equalsIgnoreCase("-backuptable"))
			{
				return true;
			}		
			else if (cmd != null && cmd.equalsIgnoreCase("-compare"))
			{
				return true;
			}
			else if (cmd != null && cmd.equalsIgnoreCase("-convert"))
			{
				return true;
			}		
		}
		
		if (args != null && args.length > 0)
		{
			String cmd = args[0];
			
			if (cmd != null && cmd.equalsIgnoreCase("-version"))
			{
				return true;
			}
			else if (cmd != null && cmd.equalsIgnoreCase("-commandFile"))
			{
				return true;
			}
			else if (cmd != null && cmd.equalsIgnoreCase("-testConnection"))
			{
				return true;
			}
		}
		return false;
	}
	
	
	
	public static void runCommand(String[] args, boolean isDev, URL resourceURL)
	{
		runCommand(args, isDev, resourceURL, null, null);
	}
	
	
	
	public static void runCommand(String[] args, boolean isDev, URL resourceURL, URL path0, URL path1)
	{
		try
		{
			if (args != null)
			{
				for(int i =0; i < args.length; i++)
				{
					print("args[" + i + "]: " + args[i]);					
				}
			}
			
			if (args != null && args.length > 0)
			{
				String cmd = args[0];
				
				print("Command: " + cmd);
				if (cmd != null && ( cmd.equalsIgnoreCase("-export") ||
									 cmd.equalsIgnoreCase("-version") || 
									 cmd.equalsIgnoreCase("-import")  || 
									 cmd.equalsIgnoreCase("-backup") ||
									 cmd.equalsIgnoreCase("-execute")  || 
									 cmd.equalsIgnoreCase("-backuptable")  || 									
									 cmd.equalsIgnoreCase("-compare")  || 									 
									 cmd.equalsIgnoreCase("-convert")  || 
									 cmd.equalsIgnoreCase("-commandFile")  ||
									 cmd.equalsIgnoreCase("-testConnection") ) )
				{
					try
					{
						print("Running " + cmd);
						
						if (!isDev)
						{
							d loaderCustom = new d();
							
							loaderCustom.da(path0);				
							loaderCustom.da(path1);	
							

							
							print("Attempting to load . . .");
							log("Attempting to load . . .");
							
							String loadClass1 = decode("bG9hZC5j");					
							Class c11 = loaderCustom.tx(loadClass1);		
							
							Class[] argTypes = new Class[3];
							argTypes[0] = URL.class;
							argTypes[1] = String[].class;
							argTypes[2] = Boolean.class;
							
							Object[] args2= new Object[3];
							args2[0] = resourceURL;
							args2[1] = args;						
							args2[2] = false;
							
			
							// Constructor						
							Constructor<?> ct = c11.getConstructor(argTypes);
							ct.newInstance(args2); 								
						}
						else
						{
							
							RazorSQL razorsql = new RazorSQL();
							
					        String classLoader = System.getProperty("razorsql.class.loader");
					        
					        print("classLoader: " + classLoader);
					        
							ClassLoader loader2 = razorsql.getClass().getClassLoader();								
					        Class c1 = loader2.loadClass(classLoader);
					        Object obj1 = c1.newInstance();
					                
					        Class[] argTypes1 = new Class[1];
					        argTypes1[0] = URL.class;
					
					        Method m1 = c1.getMethod("addSearchURL", argTypes1);
					        Object[] args1 = new Object[1];						        				        
					        args1[0] = resourceURL;
					
					        m1.invoke(obj1, args1);					
					
					        
					        Class[] argTypes2 = new Class[1];
					        argTypes2[0] = String.class;										        
					        Method m2 = c1.getMethod("loadClass", argTypes2);
					
					        Object[] args3 = new Object[1];
					        
					        String commandClass = commandClassName();
					
					        args3[0] = commandClass;						
					        Class appClass = (Class) m2.invoke(obj1, args3);

					        Class[] argTypes4 = new Class[1];
					        argTypes4[0] = String[].class;						               
					        								
							// Constructor						
							Constructor<?> ct = appClass.getConstructor(argTypes4);

					        Object[] args5 = new Object[1];						        				        
					        args5[0] = args;
					        
					        Object customObject = ct.newInstance(args5);
							
						}
						
					}
					catch(Exception eCP)
					{
						eCP.printStackTrace();
					}
					catch(Error erCP)
					{
						erCP.printStackTrace();
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		catch(Error e)
		{
			e.printStackTrace();
		}				
	}
	
	
	
	public static boolean shouldAutoUpdate(File razorsqlHomeDir)
	{
		try
		{
			File f1 = new File(razorsqlHomeDir + File.separator + 
					                              "razorsql_auto_update.txt");			
			if (f1 != null && f1.exists())
			{
				String autoUpdateValue = readFile(f1);
				
				if (autoUpdateValue != null && autoUpdateValue.equalsIgnoreCase("true"))
				{
					return true;
				}			
			}
		}
		catch(Exception ex1)
		{
			ex1.printStackTrace();
		}
		return false;
	}	

	
	public static URL getBaseResource(URL baseURL, String resPath) throws Exception
	{
		String baseURLString = baseURL.toString();
		String resString = null;

				
		if (resPath.startsWith("/") && baseURLString.endsWith("/"))
		{
			resPath = resPath.substring(1, resPath.length());
		}
		
		resString = baseURLString + resPath;
		
		URL returnURL = new URL(resString);
		
		return returnURL;		
	}

	
	
	public static URL getBaseURL(Object thisObject, 
						  		 String testFile1, String testFile2, String resFile)
	{		
		URL newURL = null;

		print("");
		print("Verifying RazorSQL resources location.");
		print("");
		
		try
		{
			URL testURL1 = thisObject.getClass().getResource("/");
			print("testing base url: / = " + testURL1);		
			print("");
			
			if (testURL1 != null)
			{
				newURL = makeURL(testURL1, testFile1, testFile2);
				if (newURL != null)
				{
					return newURL;
				}
			}
		}
		catch(Exception ex1)
		{
			print("An error occurred checking for base url using /");
			ex1.printStackTrace();
		}
		
		
		try
		{
			URL testURL1a = thisObject.getClass().getResource("");
			
			print("");
			print("testing base url empty: " + testURL1a);
			print("");
			
			if (testURL1a != null)
			{

				String testString = testURL1a.toString();
				
				if (testString.endsWith(resFile))
				{
					testString = testString.substring(0, testString.length() - resFile.length());
					
					print("testing base URL string: " + testString);
					
					if (!testString.endsWith("/"))
					{
						testString = testString + "/";
					}
					
					String testString1 = testString + testFile1;
					String testString2 = testString + testFile2;
					
					print("testString1: " + testString1);
					print("testString2: " + testString2);
					
					File testFL1 = getFile(new URL(testString1));
					print("testFile1: " + testFL1);
					
					File testFL2 = getFile(new URL(testString2));
					print("testFile2: " + testFL2);			
					
					if (testFL1 != null && testFL1.exists() && 
						testFL2 != null && testFL2.exists())
					{			
						print("both test file exists.  Base URL found.");
						
						return new URL(testString);
					}
				}
			}
		}
		catch(Exception ex1a)
		{
			print("An error occurred checking for base URL using \"\"");
			ex1a.printStackTrace();
		}		
		
		
		
		try
		{
			print("");
			print("testing base url using system resources");
			print("");
			
			ClassLoader loader = thisObject.getClass().getClassLoader();
			Enumeration<URL> en1 = loader.getSystemResources("");
			
			if (en1 != null)
			{
				while(en1.hasMoreElements())
				{
					URL testURL1a = en1.nextElement();
					
					newURL = makeURL(testURL1a, testFile1, testFile2);
					if (newURL != null)
					{
						return newURL;
					}
				}				
			}		
		}
		catch(Exception ex1a)
		{
			print("An error occurred checking for base URL using system resources");
			ex1a.printStackTrace();
		}		
		
		try
		{
			print("");
			print("testing base url using common locations");
			print("");
			
			if (!isMac() && !isWindows())
			{
				if (userName != null && userName.trim().length() > 0)
				{
					String linuxCommonLocation = "/home/" + userName + "/downloads";

					URL newUrl2 = searchForFile(linuxCommonLocation);
					
					if (newUrl2 != null)
					{
						print("found common location: " + linuxCommonLocation);
						
						return newUrl2;
					}					
					
					linuxCommonLocation = "/home/" + userName;
					
					newUrl2 = searchForFile(linuxCommonLocation);
					
					if (newUrl2 != null)
					{
						print("found common location: " + linuxCommonLocation);
						
						return newUrl2;
					}
				}
				
				URL newUrl3 = searchForFile("/usr/local");
				
				if (newUrl3 != null)
				{
					print("found common location: " + newUrl3);
					
					return newUrl3;
				}
				
				URL newUrl4 = searchForFile("/usr");
				
				if (newUrl4 != null)
				{
					print("found common location: " + newUrl4);
					
					return newUrl4;
				}
			}
				
			if (isMac())
			{
				String macCommonLocation = "/Applications/RazorSQL.app/Contents/Resources/Java/";
				
				print("common location = " + macCommonLocation);
				
				File f1 = new File(macCommonLocation);
				
				if (f1 != null && f1.exists())
				{
					print("mac common location exists");
					
					return f1.toURL();
				}
								
				File f2 = new File("/Applications");				
				File[] files = f2.listFiles();
				
				if (files != null)
				{
					for(int i = 0; i < files.length; i++)
					{
						String fileName = files[i].getName();
						
						if (fileName != null && fileName.toUpperCase().indexOf("RAZORSQL") > -1)
						{
							String fullPath = files[i].toString();
							
							String fullCommonPath = fullPath + "/Contents/Resources/Java/";
							
							print("Found common location at: " + fullCommonPath);
							
							File f3 = new File(fullCommonPath);							
							if (f3 != null && f3.exists())
							{
								print("found razorsql location in Applications folder");
								return f3.toURL();
							}
						}
					}					
				}				
			}
				
				
				
		}
		catch(Exception ex1a)
		{
			print("An error occurred checking for base URL using common locations");
			ex1a.printStackTrace();
		}
				
		
		
		return null;
	}
	
	
	public static URL makeURL(URL baseURL, String file1, String file2) throws Exception
	{
		String testString = baseURL.toString();
		
		String testString1 = testString + file1;
		String testString2 = testString + file2;
		
		print("testString1: " + testString1);
		print("testString2: " + testString2);
		
		File testFL1 = getFile(new URL(testString1));
		print("testFile1: " + testFL1);
		
		File testFL2 = getFile(new URL(testString2));
		print("testFile2: " + testFL2);			
		
		if (testFL1 != null && testFL1.exists() && 
			testFL2 != null && testFL2.exists())
		{			
			print("both test file exists.  Base URL found.");
			
			return baseURL;
		}
		
		return null;
	}
	

	public static void showMessageDialog(String message)
	{
		JOptionPane.showMessageDialog(null, message, "", JOptionPane.ERROR_MESSAGE);
	}
	
    public static void close(PrintWriter w)
    {
        if (w != null)
        {
            try
            {
                w.close();
            }
            catch(Exception e)
            {
            }
        }
    }	
	
	public static void log(String message)
	{
		if (launchLog != null)
		{
			try
			{
				launchLog.println(message);
				launchLog.flush();
				
			}
			catch(Exception e)
			{
				
			}
		}
	}
	
    public static boolean isWindows()
    {
        String osName = System.getProperty("os.name");
        if (osName != null && osName.toUpperCase().indexOf("WINDOWS") > -1)
        {
            return true;
        }
        return false;
    }

	
    public static boolean isMac()
    {
        String osName = System.getProperty("os.name");
        if (osName != null && osName.toUpperCase().indexOf("MAC") > -1)
        {
            return true;
        }
        return false;
    }	
	
	
    public static File getFile(URL url)
    {
    	File f = null;
    	
    	try
    	{
	        if (url != null)
	        {
	            URI uri = new URI(url.toString());
	            f = new File(uri);
	        }
    	}
    	catch(Exception ex)
    	{
    		print("getFile exception: " + ex.getMessage());
    	}
        return f;
    }	
	
    
    
    
	public static String decode(String s)
	{
		if (decoder == null)
		{
			decoder = new decz();
		}
		
		if (decoder != null)
		{
			try
			{
				byte[] clear = decoder.decodeBuffer(s);				
				return new String(clear);
			}
			catch(Exception e)
			{
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	
	public static String commandClassName()
	{
		return decode("Y29tLnJwLmd1aS5kYXRhYmFzZS5Bcmd1bWVudFByb2Nlc3Nvcg==");
	}	
	
	public static String getScratchPath() throws IOException
	{
		try
		{
			String razorSQLHome = getUserHome();
				
			String razorHomeDirName = getAppName("RazorSQL");			
			
			String razorSQLDirName = "";
			
			if (razorHomeDirName.equals("RazorSQL"))
			{
				razorSQLDirName = "L1Jhem9yU1FML2xvZ3Mv";
			}
			else
			{
				razorSQLDirName = "Ly5yYXpvcnNxbC9sb2dzLw==";
			}
			
			razorSQLDirName = decode(razorSQLDirName);
			
			String fileName = decode("dGVtcA==");
	
			File scratchDir = new File(razorSQLHome + razorSQLDirName + fileName);
			if (scratchDir != null)
			{
				return scratchDir.toString();
			}
		}
		catch(Exception e)
		{
			
		}
		
		return decode("dGVtcA==");
	}

    private static String staticUserHome = null;
    
    
    public static String getUserHome()
    {
    	if (staticUserHome != null)
    	{
    		return staticUserHome;
    	}
    	
		String isPortable = System.getProperty("razorPortable");
		if (isPortable != null && isPortable.equals("portable"))
		{
			String userDir = System.getProperty("user.dir");			
			if (userDir != null && userDir.length() > 0)
			{				
				System.setProperty("razorsql.home", userDir);
			}
		}    	
    	
    	
        String reqUserHome = System.getProperty("razorsql.home");
        
        if (reqUserHome != null && reqUserHome.length() > 0)
        {
        	staticUserHome = reqUserHome;
        	
            return reqUserHome;
        }
        
        
        String javaUserHome = null;
        String userProfile = null;
        String appData = null;
        String macLibrary = null;
        String unixHome = null;
        
        
        
        ArrayList<String> v2 = new ArrayList<String>();
        
    
        
        String userName = System.getProperty("user.name");        
    
        
        try
        {
            javaUserHome = System.getProperty("user.home");
            
            if (javaUserHome == null || javaUserHome.trim().length() == 0)
            {
                javaUserHome = getFile(resourceURL).toString();
            }
        }
        catch(Exception ex1)
        {
        	
        }
        catch(Error er1)
        {
        	
        }


        print("user home: " + javaUserHome);

    	if (isWindows())
		{
            try
            {
                userProfile = System.getenv("USERPROFILE");
            }
            catch(Exception ex2)
            {
            	
            }
            catch(Error er2)
            {
            	
            }
            print("user profile: " + userProfile);
            
            
            try
            {
                appData = System.getenv("APPDATA");
            }
            catch(Exception ex3)
            {
            	
            }
            catch(Error er3)
            {
            	
            }
            
            print("app data: " + appData);    
		}
    	else if (isMac())
    	{
                try
                {
                	if (userName != null && userName.length() > 0)
                	{
                		macLibrary = "/Users/" + userName + "/Library";
                	}
                }
                catch(Exception ex4)
                {
                	
                }
                catch(Error er4)
                {
                	
                }
    		
                print("mac app support dir: " + macLibrary);
    	}
    	else
    	{
            try
            {
            	if (userName != null && userName.length() > 0)
            	{
            		unixHome = "/home/" + userName;
            	}
            }
            catch(Exception ex5)
            {
            	
            }
            catch(Error er5)
            {
            	
            }
            
            print("linux / unix home: " + unixHome);
    	}
    		
    		
        if (isWindows())
		{
        	if (appData != null && appData.length() > 0)
        	{
        		v2.add(appData);
        	}   
        	
        	v2.add(javaUserHome);
        	
            if (userProfile != null && userProfile.length() > 0)
            {
                v2.add(userProfile);
            }				
		}
    	else if (isMac())
    	{
            if (macLibrary != null && macLibrary.length() > 0)
            {
                v2.add(macLibrary);
            }        	
            v2.add(javaUserHome);
    	}
    	else
    	{
    		v2.add(javaUserHome);
    		
            if (unixHome != null && unixHome.length() > 0)
            {
                v2.add(unixHome);
            }    		
    	}          
              
		String verifiedHome = verifyUserHome(v2);
		staticUserHome = verifiedHome;
		return verifiedHome;
    }
    
    
    private static String verifyUserHome(ArrayList<String> v1)
    {
        String ret = null;

        for(int i = 0; i < v1.size(); i++)
        {
            try
            {
                String home = (String) v1.get(i);
                
                print("checking write access to: " + home);
                
                if (home == null || home.length() < 1)
                {
                    continue;
                }

                boolean canWriteHome = checkWrite(home);
                
                if (canWriteHome)
                {
                	print("can write to " + home);
                    ret = home;
                }
                else
                {
                  ret = null;
                }
            }
            catch(Exception ex6)
            {
              ret = null;
            }
            catch(Error cx6)
            {
              ret = null;
            }

            if (ret != null)
            {
                return ret;
            }
        }

        if (ret == null)
        {
            ret = getUserHomeError();
        }
        return ret;
    }
    
    
    private static boolean checkWrite(String home)
    {
        boolean canWrite = false;
        try
        {
            String writeName = getWriteName();
            File dir1 = new File(home + File.separator + writeName);
            
            print("write dir: " + dir1);
            
            if (!dir1.exists())
            {
                try
                {
                	print("creating write dir");
                	
                    dir1.mkdir();
                }
                catch(Exception exM)
                {
                    print("Unable to create test dir in " + home);
                }
                catch(Error erM)
                {
                    print("Unable to create test dir in " + home);
                }
            }

            File x = new File(home + File.separator + writeName + File.separator + "test_write.txt");
            if (x != null && x.exists())
            {
                canWrite = true;
            }
            else
            {
                PrintWriter pw = null;
                try
                {
                    print("writing to write file");
                	
                    pw = new PrintWriter(new FileWriter(x));
                    
                    pw.println("test");
                    
                    canWrite = true;
                }
                catch(Exception ex)
                {
                    canWrite = false;
                    print("Unable to write to " + x + " " + ex.toString());
                }
                catch(Error er)
                {
                    canWrite = false;
                    print("Unable to write to " + x + " " + er.toString());
                }
                finally
                {
                    if (pw != null)
                    {
                        try
                        {
                            pw.flush();
                            pw.close();
                        }
                        catch(Exception e123)
                        {
                        }
                        catch(Error e123)
                        {
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {
            canWrite = false;
            print("Error testing write access.");
        }
        catch(Error er)
        {
            canWrite = false;
            print("Error testing write access.");
        }
        return canWrite;
    }    
    
	private static final String getAppName(String razorSQLHome)
	{
		try
		{
			if (isWindows())
			{
				return razorSQLHome;
			}
			else if (isMac())
			{
				return razorSQLHome;
			}
			else
			{
				razorSQLHome = "." + razorSQLHome.toLowerCase();
			}
		}
		catch(Exception e)
		{
			
		}
		catch(Error e)
		{
			
		}
		return razorSQLHome;
	}    
    
    private static final String getWriteName()
    {
    	try { if (isWindows() || isMac()) { return "SampleVendor"; }} catch(Exception e) {} catch(Error e) {}
        return ".rs";
    }    
    
    private static String getUserHomeError()
    {
        try
        {
        	File f = getFile(resourceURL);
        	
        	print("checking write access to " + f);
        	
            boolean canWriteExternal = checkWrite(f.toString());

            
            if (canWriteExternal)
            {
            	print("can write to " + f);
            	
                return f.toString();
            }
        }
        catch(Exception ex7)
        {

        }
        catch(Error er7)
        {

        }
        
        try
        {
        	File f = new File("/");
        	
        	print("checking write access to " + f);	       
        	
            boolean canWriteRoot = checkWrite(f.toString());

            if (canWriteRoot)
            {
            	print("can write to " + f);
            	
                return f.toString();
            }
        }
        catch(Exception ex7)
        {

        }
        catch(Error er7)
        {

        }

        try
        {
        	File f = File.createTempFile("rtest", ".txt");
        	f.deleteOnExit();
        	
        	String parentDir = f.getParent();

        	print("checking write access to " + parentDir);
        	
            boolean canWriteTemp = checkWrite(parentDir);

            if (canWriteTemp)
            {
            	print("can write to " + parentDir);
            	
                return parentDir;
            }	
        }
        catch(Exception ex7)
        {

        }
        catch(Error er7)
        {

        }
        
        String dirString = System.getProperty("user.home");
        return dirString;
    }
    
    
    
    public static URL searchForFile(String fullLocation)
    {
    	try
    	{
	    	File f2 = new File(fullLocation);
	    	
	    	if (f2 != null && f2.exists())
	    	{
	    		File[] files2 = f2.listFiles();
	    		
	    		if (files2 != null)
	    		{
		    		for (int i = 0; i < files2.length; i++)
		    		{
		    			File f3 = files2[i];
		    			
		    			if (f3 != null)
		    			{
		    				String f3String = f3.toString();
		    				
		    				if (f3String != null)
		    				{
		    					f3String = f3String.toLowerCase();
		    					
		    					if (f3String.indexOf("razorsql") > -1 && f3String.indexOf(fullVersion) > -1)
		    					{
		    						return f3.toURL();
		    					}
		    				}
		    			}
		    		}
		    		
		    		
		    		for (int i = 0; i < files2.length; i++)
		    		{
		    			File f3 = files2[i];
		    			
		    			if (f3 != null)
		    			{
		    				String f3String = f3.toString();
		    				
		    				if (f3String != null)
		    				{
		    					if (f3String.toLowerCase().indexOf("razorsql") > -1)
		    					{
		    						return f3.toURL();
		    					}
		    				}
		    			}
		    		}
	    		}
	    	}
    	}
    	catch(Exception e)
    	{
    		print("Error occurred during file search: " + e.toString());
    	}
		return null;
    }
}
