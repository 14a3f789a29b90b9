/*
 * Checks SendMessage against a local gateway: a sent message, a null recipient, a wrong password
 * and a stopped server.
 */
package com.galvovan.sms;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import bulksms.Gateway;

public class BulkSMSConnectorTest {

	@Test
	public void sendMessagePostsTheFormAndReturnsTheReply() throws Exception {
		// Port 0 lets the system pick a free port, which the URL below reads back from the server.
		HttpServer gateway = Gateway.start(0, "me", "secret");
		BulkSMSConnector connector = new BulkSMSConnector();
		connector.setURL("http://localhost:" + gateway.getAddress().getPort() + "/");
		connector.setUname("me");
		connector.setPass("secret");
		assertEquals("0|IN_PROGRESS|1", connector.SendMessage("Caf\u00e9 & tea", "447700900123"));
		// The accent and ampersand must survive form encoding intact, and index 0 holds only if
		// the shared static outbox was empty.
		assertEquals("447700900123: Caf\u00e9 & tea", Gateway.OUTBOX.get(0));
		assertEquals("24|invalid msisdn|", connector.SendMessage("Hi", null));
		connector.setPass("wrong");
		assertEquals("23|invalid credentials|", connector.SendMessage("Hi", "447700900123"));
		gateway.stop(0);
		assertThrows(Exception.class, () -> connector.SendMessage("Hi", "447700900123"));
	}
}
