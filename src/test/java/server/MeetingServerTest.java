/*
 * Starts rmiregistry, the meeting server and the client as separate processes and checks what the
 * client prints.
 */
package server;

import org.junit.After;
import org.junit.Test;

import utils.Program;

public class MeetingServerTest {
	@After
	public void stop() throws Exception {
		Program.stopAll();
	}

	@Test
	public void clientPrintsTheMeetingThatTheServerBinds() throws Exception {
		Program.registry();
		// Waiting for the server's ready line makes sure the meeting is bound before the client
		// looks it up.
		Program.java("server.MeetingServer").waitFor("Ready for method requests");
		Program client = Program.java("client.MeetingClient");
		client.waitFor("Meeting time: 11 AM");
		client.waitFor("Meeting date: 1/1/2007");
	}

	@Test
	public void clientReportsWhenNothingIsBound() throws Exception {
		Program.registry();
		// With nothing bound, the client's lookup fails and it prints the NotBoundException.
		Program.java("client.MeetingClient").waitFor("Something went wrong: java.rmi.NotBoundException");
	}
}
