/*
 * The remote interface that each Participant exports so that others can send it an insult.
 */
package reinforcement;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface InsultReceiver extends Remote {
	public void receiveInsult(String insult) throws RemoteException;
}
