// Stand-in for the InMobi SDK's load error codes.
package com.inmobi.monetization;

public enum IMErrorCode {
	/**
	 * The SDK's enum has more codes than this one.
	 */
	NO_FILL
}
