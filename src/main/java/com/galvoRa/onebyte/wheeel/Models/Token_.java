package com.galvoRa.onebyte.wheeel.Models;

/**
 * The server's record of a sign-in token, nested in Token. The app reads none of its fields.
 */
public class Token_ {
}
