/* Stand-in for datatransport's TransportContext (Google's event upload service): the backend an event goes to. */
package com.google.android.datatransport.runtime;

public class TransportContext {
}
