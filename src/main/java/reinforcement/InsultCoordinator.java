/*
 * The remote interface that InsultCoordinatorServer exports and each Participant calls to join,
 * leave and list the participants.
 */
package reinforcement;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface InsultCoordinator extends Remote {
	public void register(String name, String host) throws RemoteException;

	public void remove(String name, String host) throws RemoteException;

	public String[] getParticpants() throws RemoteException;
}
