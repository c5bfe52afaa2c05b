/*
 * Runs one insult participant. It looks up the coordinator on localhost, exports itself under its
 * own name on the local host, and registers its name and host with the coordinator. It then loops
 * forever: it lists the registered participants, reads an index and an insult from the keyboard,
 * splits the chosen name@host entry into an RMI URL, and calls receiveInsult on that remote
 * participant. Insults sent to this participant arrive through receiveInsult and are printed. An
 * invalid index, or a participant that can't be reached, is reported and the loop goes on. When the
 * input ends or another checked RMI failure ends the loop, the finally block tries to unregister.
 */
package reinforcement;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class Participant extends UnicastRemoteObject implements InsultReceiver {
	
	public Participant() throws RemoteException {
		super();
	}

	public void receiveInsult(String insult) throws RemoteException {
		System.out.println("Insult received: " + insult);
	}
	
	public static void main(String[] args) {
		String myName = null;
		String coordinatorHost = "localhost";
		if(args.length == 1) {
			myName = args[0];
		} else {
			System.out.println("Usage: Participant participant-name");
			System.exit(1);
		}
		InsultCoordinator coordinator = null;
		InetAddress me = null;
		// We must put all this in a try { } block because of the checked exceptions
		// thrown by the RMI lookups, the constructor and the remote calls
		try {
			String coordinatorName = "rmi://" + coordinatorHost + "/InsultCoordinator";
			coordinator = (InsultCoordinator)Naming.lookup(coordinatorName);
			System.out.println("Setting security manager");
			System.setSecurityManager(new RMISecurityManager());
			System.out.println("Creating Participant object");
			Participant p = new Participant();
			me = InetAddress.getLocalHost();
			String name = "rmi://" + me.getHostName() + "/" + myName;
			System.out.println("Binding object into namespace as " + name);
			Naming.rebind(name, p);
			// Registration comes after the rebind, so any name other participants read from the
			// coordinator is already bound.
			coordinator.register(myName, me.getHostName());
			// we need to get a list of participants and display the list, then ask the user who
			// to send an insult to, then look up that object and send the insult
			do {
				String[] particpants = coordinator.getParticpants();
				System.out.println("Whom do you want to insult?");
				for(int i=0; i<particpants.length; i++) {
					System.out.println(i + ") " + particpants[i]);
				}
				System.out.print(">");
				String insultee = utils.SimpleKeyboardInput.readLine();
				if(insultee == null) {
					break;
				}
				// The number indexes the array just fetched. That array includes this
				// participant's own entry, so a participant can choose itself.
				int index;
				try {
					index = Integer.parseInt(insultee);
				} catch(NumberFormatException e) {
					index = -1;
				}
				if(index < 0 || index >= particpants.length) {
					System.out.println("Invalid index: " + insultee);
					continue;
				}
				System.out.print("Enter insult: ");
				String insult = utils.SimpleKeyboardInput.readLine();
				if(insult == null) {
					break;
				}
				int separator = particpants[index].indexOf('@');
				if(separator != -1) {
					String objName = particpants[index].substring(0, separator);
					String hostname = particpants[index].substring(separator + 1);
					String insulteeName = "rmi://" + hostname + "/" + objName;
					System.out.println("Looking up: " + insulteeName);
					try {
						InsultReceiver ir = (InsultReceiver)Naming.lookup(insulteeName);
						ir.receiveInsult(insult);
						System.out.println("Sent '" + insult + "' to " + particpants[index]);
					} catch(RemoteException | NotBoundException e) {
						System.out.println("Could not send to " + particpants[index] + ": " + e);
					}
				} else {
					System.out.println("Invalid participant name: missing '@'");
				}
			} while(true);
		} catch(RemoteException e) {
			e.printStackTrace();
		} catch(UnknownHostException e) {
			e.printStackTrace();
		} catch(MalformedURLException e) {
			e.printStackTrace();
		} catch(NotBoundException e) {
			e.printStackTrace();
		} finally {
			try {
				// This runs on every exit. If the coordinator lookup failed, coordinator and me
				// are still null, and the resulting exception is swallowed.
				coordinator.remove(myName, me.getHostName());
			} catch(Exception e) {
				
			}
		}
	}

}
