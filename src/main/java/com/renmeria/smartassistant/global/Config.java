/*
 * Base server address that the network and device address helpers read.
 */
package com.renmeria.smartassistant.global;

public class Config {
	public final static String ADDRESS = "http://www.service-host.example/";
}
