// Stand-in for the Mule runtime: configures the connector and calls its processor.
import com.galvovan.sms.BulkSMSConnector;

public class MuleFlow {

	public static void main(String[] args) throws Exception {
		BulkSMSConnector connector = new BulkSMSConnector();
		connector.setURL(args[0]);
		connector.setUname(args[1]);
		connector.setPass(args[2]);
		connector.connect();
		System.out.println(connector.connectionId() + " " + connector.isConnected());
		for (int i = 4; i < args.length; i++)
			System.out.println(args[i] + " -> " + connector.SendMessage(args[3], args[i]));
		connector.disconnect();
	}
}
