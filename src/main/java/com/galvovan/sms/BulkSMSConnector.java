/*
 * Exposes a Mule connector whose one processor sends an SMS by posting URL-encoded form fields to
 * a configured HTTP endpoint and returning the response body. Username, password and endpoint URL
 * are set through Mule configuration before SendMessage runs. The connect, disconnect and validate
 * hooks hold no connection state, so each call opens its own URLConnection.
 */
package com.galvovan.sms;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.mule.api.ConnectionException;
import org.mule.api.annotations.Configurable;
import org.mule.api.annotations.Connect;
import org.mule.api.annotations.ConnectionIdentifier;
import org.mule.api.annotations.Connector;
import org.mule.api.annotations.Disconnect;
import org.mule.api.annotations.Processor;
import org.mule.api.annotations.ValidateConnection;
import org.mule.api.annotations.display.Password;
import org.mule.api.annotations.display.Placement;
import org.mule.api.annotations.param.Default;
import org.mule.api.annotations.param.Optional;

/**
 * Cloud Connector
 */
@Connector(name = "bulksms", schemaVersion = "1.0-SNAPSHOT")
public class BulkSMSConnector {

	@Configurable
	@Placement(group = "Connection", tab = "General")
	private String Uname;
	
	/**
	 * Optional endpoint; when it is left unset, Mule supplies the default address given below.
	 */
	@Configurable
	@Optional
	@Default("http://bulksms.vsms.net:5567/eapi/submission/send_sms/2/2.0")
	@Placement(group = "Connection", tab = "General")
	private String URL;

	/**
	 * The connection password
	 */
	@Configurable
	@Placement(group = "Connection", tab = "General")
	@Password
	private String Pass;
	
	
	public String getUname() {
		return Uname;
	}

	public String getPass() {
		return Pass;
	}

	public String getURL() {
		return URL;
	}


	public void setURL(String uRL) {
		URL = uRL;
	}

	public void setUname(String Uname) {
		this.Uname = Uname;
	}


	public void setPass(@Password String Pass) {
		this.Pass = Pass;
	}

	@Connect
	public void connect() throws ConnectionException {

	}

	@Disconnect
	public void disconnect() {
		// No op
	}

	/**
	 * Always reports the connection as valid, since no session is held between calls.
	 */
	@ValidateConnection
	public boolean isConnected() {
		return true;
	}

	/**
	 * Every instance returns the same fixed identifier.
	 */
	@ConnectionIdentifier
	public String connectionId() {
		return "001";
	}

	@Processor
	public String SendMessage(String content, String no){
	  
	  URL url;
      URLConnection conn;
      OutputStreamWriter wr;
      BufferedReader rd;
      String line,
             data = "";
      String result = "";
      
      // Any failure is rethrown wrapped in a RuntimeException, including an I/O error or a null
      // username, password or content passed to URLEncoder.encode.
      try {
            //building the form parameters
            data += "username=" + URLEncoder.encode(Uname,"ISO-8859-1");
            data += "&password=" + URLEncoder.encode(Pass,"ISO-8859-1");
            data += "&message=" + URLEncoder.encode(content, "ISO-8859-1");
            data += "&want_report=1";
            
            // A null number appends the literal text "null" through string concatenation rather
            // than failing.
            data += "&msisdn=" + (no == null ? null : URLEncoder.encode(no, "ISO-8859-1"));

            //sending the request
            url = new URL(URL);
            conn = url.openConnection();
            // Enabling output makes the connection send the form body as a POST request.
            conn.setDoOutput(true);
            wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            
            //reading the response
            rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // Lines are joined without separators, so a reply of the lines "a" and "b" becomes
            // "ab". Each line is also echoed to standard output.
            while ((line = rd.readLine()) != null) {
                System.out.println(line);
                result += line;
            }
            wr.close();
            rd.close();
        } 
        catch (Exception E) {
            throw new RuntimeException(E);
        }
      return result;
	}
	
}
