/*
 * Serves fixed meeting time and date strings over RMI. main installs a security manager, creates
 * and exports the object, and binds it as Meeting under the local host name.
 */
package server;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class MeetingServer extends UnicastRemoteObject implements Meeting {
	public MeetingServer() throws RemoteException{
		super();
	}
		
	public String getMeetingTime() throws RemoteException {
		return "11 AM";
	}
	
	public String getMeetingDate() throws RemoteException {
		return "1/1/2007";
	}
	
	public static void main(String[] args) {
		try {
			// The inner try handles only UnknownHostException from getLocalHost. RemoteException
			// and MalformedURLException pass to the outer catches.
			try {
				System.out.println("Setting security manager");
				System.setSecurityManager(new RMISecurityManager());
				System.out.println("Creating MeetingServer object");
				MeetingServer ms = new MeetingServer();
				InetAddress me = InetAddress.getLocalHost();
				String name = "rmi://" + me.getHostName() + "/Meeting";
				System.out.println("Binding MeetingServer object into namespace as " + name);
				// rebind replaces any object already bound under that name instead of failing.
				Naming.rebind(name, ms);
				System.out.println("Ready for method requests");
			} catch(UnknownHostException e1) {
				e1.printStackTrace();
			}
		} catch(RemoteException e) {
			e.printStackTrace();
		}  catch(MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
