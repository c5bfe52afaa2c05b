/*
 * Keeps the list of insult participants as a remote object. Participants call register and remove
 * over RMI with a name and a host, and getParticpants returns a snapshot array of the joined
 * name@host strings. main installs a security manager, creates and exports the object, and binds
 * it as InsultCoordinator under the local host's name.
 */
package reinforcement;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;

public class InsultCoordinatorServer extends UnicastRemoteObject implements
		InsultCoordinator {
	/*
	 * The names in this ArrayList are in the form:
	 * 		participant-name@participant-host
	 */
	private ArrayList<String> participants;
	
	private void initialize() {
		participants = new ArrayList<String>();
	}
	
	public InsultCoordinatorServer() throws RemoteException {
		super();
		initialize();
	}
	
	/**
	 * Copies the list into a new array in iteration order, so callers get a snapshot. An empty
	 * list gives a zero-length array.
	 */
	public synchronized String[] getParticpants() throws RemoteException {
		String[] ret = new String[participants.size()];
		Iterator iter = participants.iterator();
		int i = 0;
		
		while(iter.hasNext()) {
			ret[i] = (String)iter.next();
			i++;
		}

		return ret;
	}

	public synchronized void register(String name, String host) throws RemoteException {
		// Duplicates are not checked, so registering the same name and host twice adds two
		// entries.
		participants.add(name + "@" + host);

	}

	public synchronized void remove(String name, String host) throws RemoteException {
		// ArrayList.remove(Object) drops only the first equal entry and does nothing when none
		// matches.
		participants.remove(name + "@" + host);
	}
	
	public static void main(String[] args) {
		try {
			System.out.println("Setting security manager");
			System.setSecurityManager(new RMISecurityManager());
			System.out.println("Creating Participant object");
			InsultCoordinator p = new InsultCoordinatorServer();
			InetAddress me = InetAddress.getLocalHost();
			String name = "rmi://" + me.getHostName() + "/InsultCoordinator";
			System.out.println("Binding object into namespace as " + name);
			Naming.rebind(name, p);
		} catch(RemoteException e) {
			e.printStackTrace();
		} catch(UnknownHostException e) {
			e.printStackTrace();
		} catch(MalformedURLException e) {
			e.printStackTrace();
		}
	}

}
