/*
 * Runs rmiregistry, the coordinator and Participant processes end to end, driving each Participant
 * through its console: it lists the participants as numbered name@host lines, prompts with '>',
 * reads an index and then an insult, and delivers the insult to the chosen participant.
 */
package reinforcement;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import utils.Program;

public class ParticipantTest {
	@After
	public void stop() throws Exception {
		// Killing every started process after each test frees port 1099 for the next test's
		// registry.
		Program.stopAll();
	}

	@Test
	public void aliceInsultsBob() throws Exception {
		Program.registry();
		Program.java("reinforcement.InsultCoordinatorServer");
		Program.waitBound("InsultCoordinator");
		Program bob = Program.java("reinforcement.Participant", "bob");
		// Bob is the only participant so far, so he is listed at index 0.
		bob.waitFor("0) bob@");
		bob.waitFor(">");
		Program alice = Program.java("reinforcement.Participant", "alice");
		alice.waitFor("1) alice@");
		alice.waitFor(">");
		alice.type("0");
		alice.waitFor("Enter insult: ");
		alice.type("you smell of elderberries");
		alice.waitFor("Sent 'you smell of elderberries' to bob@");
		bob.waitFor("Insult received: you smell of elderberries");
	}

	@Test
	public void badIndexesAndUnreachableParticipantsAreSkipped() throws Exception {
		Program.registry();
		Program.java("reinforcement.InsultCoordinatorServer");
		Program.waitBound("InsultCoordinator");
		Program carol = Program.java("reinforcement.Participant", "carol");
		carol.waitFor(">");
		// Killing carol skips her unregistering, so her entry stays at index 0 while her receiver
		// is unreachable.
		carol.kill();
		Program alice = Program.java("reinforcement.Participant", "alice");
		alice.waitFor("1) alice@");
		alice.type("x");
		alice.waitFor("Invalid index: x");
		// With only carol and alice listed, 2 is past the end.
		alice.type("2");
		alice.waitFor("Invalid index: 2");
		alice.type("0");
		alice.type("hi");
		alice.waitFor("Could not send to carol@");
		// Index 1 is alice herself, so the insult comes back to her own console.
		alice.type("1");
		alice.type("still here");
		alice.waitFor("Insult received: still here");
	}

	@Test
	public void noNamePrintsUsageAndExitsOne() throws Exception {
		Program participant = Program.java("reinforcement.Participant");
		participant.waitFor("Usage: Participant participant-name");
		assertEquals(1, participant.exitValue());
	}
}
