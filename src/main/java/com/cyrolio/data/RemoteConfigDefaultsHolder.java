/*
 * Holds a non-final static int that any code can reassign.
 */
package com.cyrolio.data;

public abstract class RemoteConfigDefaultsHolder {
   public static int remote_config_defaults = 2132082694;
}
