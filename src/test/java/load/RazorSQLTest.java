/*
 * Tests the launcher's static helpers: recognising an install by two marker files, deciding which
 * arguments start a command-line run, reading the auto-update setting, and a full development
 * start through main. Each test builds its files in a temporary folder.
 */
package load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RazorSQLTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	@Test
	public void installIsRecognisedOnlyWithBothMarks() throws Exception
	{
		File install = tmp.newFolder("install");
		URL installURL = install.toURI().toURL();
		File jar = new File(install, "razorsql.jar");
		File base = new File(install, "data/base.ssql");
		
		jar.createNewFile();
		// Only the jar exists, so the install is not recognised and null is returned.
		assertNull(RazorSQL.makeURL(installURL, "razorsql.jar", "data/base.ssql"));
		
		base.getParentFile().mkdir();
		base.createNewFile();
		// With both marker files present, the install URL itself is returned.
		assertEquals(installURL, RazorSQL.makeURL(installURL, "razorsql.jar", "data/base.ssql"));
		
		jar.delete();
		assertNull(RazorSQL.makeURL(installURL, "razorsql.jar", "data/base.ssql"));
	}
	
	@Test
	public void commandRules()
	{
		String[] longCommands = { "-export", "-import", "-backup", "-execute", "-backuptable", "-compare", "-convert" };
		// Each of these commands needs at least four arguments after it, so five elements pass and
		// four do not.
		for (String cmd : longCommands)
		{
			assertTrue(cmd, RazorSQL.shouldRunArgs(new String[] { cmd, "a", "b", "c", "d" }));
			assertFalse(cmd, RazorSQL.shouldRunArgs(new String[] { cmd, "a", "b", "c" }));
		}
		// Command matching ignores case.
		assertTrue(RazorSQL.shouldRunArgs(new String[] { "-EXPORT", "a", "b", "c", "d" }));
		
		assertTrue(RazorSQL.shouldRunArgs(new String[] { "-version" }));
		assertTrue(RazorSQL.shouldRunArgs(new String[] { "-commandfile", "f" }));
		assertTrue(RazorSQL.shouldRunArgs(new String[] { "-testConnection", "a", "b", "c", "d", "e" }));
		
		// An unknown command fails even with enough arguments, and empty or null arrays fail too.
		assertFalse(RazorSQL.shouldRunArgs(new String[] { "-other", "a", "b", "c", "d" }));
		assertFalse(RazorSQL.shouldRunArgs(new String[0]));
		assertFalse(RazorSQL.shouldRunArgs(null));
	}
	
	@Test
	public void autoUpdateOnlyWhenTheFileSaysTrue() throws Exception
	{
		File home = tmp.newFolder("home");
		// With no setting file there is no auto-update; only the contents true turn it on.
		assertFalse(RazorSQL.shouldAutoUpdate(home));
		
		File setting = new File(home, "razorsql_auto_update.txt");
		Files.writeString(setting.toPath(), "false");
		assertFalse(RazorSQL.shouldAutoUpdate(home));
		
		Files.writeString(setting.toPath(), "true");
		assertTrue(RazorSQL.shouldAutoUpdate(home));
	}
	
	@Test
	public void devStartLoadsTheApplicationThroughItsLoader() throws Exception
	{
		File home = tmp.newFolder("devhome");
		File settings = new File(home, ".razorsql");
		File graphics = new File(settings, "data/graphics_properties.txt");
		graphics.getParentFile().mkdirs();
		Files.writeString(graphics.toPath(), "false");
		
		// These properties name the home directory, the loader class d and the class main should
		// load through it.
		System.setProperty("razorsql.home", home.toString());
		System.setProperty("razorsql.dev", "true");
		System.setProperty("razorsql.class.loader", "load.d");
		System.setProperty("razorsql.load.class", "app.Application");
		
		RazorSQL.main(new String[0]);
		
		// main is expected to create the logs and data folders under the settings directory.
		assertTrue(new File(settings, "logs").isDirectory());
		assertTrue(new File(settings, "data").isDirectory());
		
		List<String> log = Files.readAllLines(new File(settings, "razorsql_launch_log.txt").toPath());
		String resourceDir = null;
		// If several resource directory lines appear, the last one wins.
		for (String line : log)
		{
			if (line.startsWith("resource directory: "))
			{
				resourceDir = line.substring("resource directory: ".length());
			}
		}
		// The resource directory must hold runsql.sh, and Application's constructor must have
		// logged that same URL.
		assertTrue(new File(RazorSQL.getFile(new URL(resourceDir)), "runsql.sh").exists());
		assertTrue(log.contains("application stand-in started from " + resourceDir));
		// main is expected to set the OpenGL rendering property to true.
		assertEquals("true", System.getProperty("sun.java2d.opengl"));
	}
}
