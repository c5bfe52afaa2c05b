/*
 * Checks InsultCoordinatorServer directly, without a registry or other processes: registering
 * appends a name@host entry even when it repeats, removing drops only the earliest matching entry,
 * and a name and host that match no entry leave the list unchanged.
 */
package reinforcement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

public class InsultCoordinatorServerTest {
	@Test
	public void keepsNameAtHostEntriesInRegistrationOrder() throws Exception {
		InsultCoordinatorServer coordinator = new InsultCoordinatorServer();
		try {
			assertEquals(0, coordinator.getParticpants().length);
			coordinator.register("bob", "h1");
			coordinator.register("alice", "h2");
			assertArrayEquals(new String[] {"bob@h1", "alice@h2"}, coordinator.getParticpants());
			// Registering the same name and host again adds a second entry rather than being
			// ignored.
			coordinator.register("bob", "h1");
			assertArrayEquals(new String[] {"bob@h1", "alice@h2", "bob@h1"}, coordinator.getParticpants());
			coordinator.remove("bob", "h1");
			assertArrayEquals(new String[] {"alice@h2", "bob@h1"}, coordinator.getParticpants());
			coordinator.remove("bob", "h2");
			assertArrayEquals(new String[] {"alice@h2", "bob@h1"}, coordinator.getParticpants());
		} finally {
			// Unexporting in finally releases the coordinator's RMI export even when an assertion
			// fails.
			UnicastRemoteObject.unexportObject(coordinator, true);
		}
	}
}
