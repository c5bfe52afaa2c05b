/*
 * Test helper: starts the JDK's rmiregistry or one of the project's mains in a process of its own,
 * as a user does from the project's root, collects what it prints, and ends every process it
 * started.
 */
package utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Program {
	private static final long TIMEOUT_MILLIS = 20000;
	private static final List<Program> started = new ArrayList<Program>();

	private final Process process;
	private final StringBuffer output = new StringBuffer();
	private int seen = 0;

	private Program(ProcessBuilder builder) throws IOException {
		process = builder.redirectErrorStream(true).start();
		started.add(this);
		Thread reader = new Thread(() -> {
			try(Reader in = new InputStreamReader(process.getInputStream())) {
				int c;
				while((c = in.read()) != -1) {
					output.append((char)c);
				}
			} catch(IOException e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	private static String jdkCommand(String name) {
		return Paths.get(System.getProperty("java.home"), "bin", name).toString();
	}

	/** Starts rmiregistry on port 1099 with the built classes on its classpath, and waits until it accepts connections. */
	public static Program registry() throws Exception {
		ProcessBuilder builder = new ProcessBuilder(jdkCommand("rmiregistry"));
		builder.environment().put("CLASSPATH", "target/classes");
		Program registry = new Program(builder);
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while(true) {
			try(Socket s = new Socket("localhost", 1099)) {
				return registry;
			} catch(IOException e) {
				if(System.currentTimeMillis() > end) throw e;
				Thread.sleep(100);
			}
		}
	}

	/** Starts a main with the built classes and the shipped security policy. */
	public static Program java(String... mainAndArgs) throws IOException {
		List<String> command = new ArrayList<String>(Arrays.asList(jdkCommand("java"),
				"-cp", "target/classes", "-Djava.security.policy=rmi.policy"));
		command.addAll(Arrays.asList(mainAndArgs));
		return new Program(new ProcessBuilder(command));
	}

	/** Waits until the local registry holds the name. */
	public static void waitBound(String name) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while(!Arrays.asList(LocateRegistry.getRegistry("localhost", 1099).list()).contains(name)) {
			if(System.currentTimeMillis() > end) throw new AssertionError(name + " was never bound");
			Thread.sleep(100);
		}
	}

	/** Waits until the text appears in the output after the last text waited for. */
	public void waitFor(String text) throws InterruptedException {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		int at;
		while((at = output.indexOf(text, seen)) < 0) {
			if(System.currentTimeMillis() > end) {
				throw new AssertionError("expected \"" + text + "\" in:\n" + output);
			}
			Thread.sleep(50);
		}
		seen = at + text.length();
	}

	/** Types one line on the program's keyboard. */
	public void type(String line) throws IOException {
		process.getOutputStream().write((line + "\n").getBytes());
		process.getOutputStream().flush();
	}

	public int exitValue() throws InterruptedException {
		if(!process.waitFor(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) throw new AssertionError("still running:\n" + output);
		return process.exitValue();
	}

	/** Ends this program at once, so it gets no chance to unregister. */
	public void kill() throws InterruptedException {
		process.destroyForcibly().waitFor();
	}

	public static void stopAll() throws InterruptedException {
		for(Program p : started) {
			p.kill();
		}
		started.clear();
	}
}
