/*
 * Stand-in for the Facebook login SDK (sign-in service): the response handed with a "me" answer.
 * The app reads nothing from it.
 */
package com.facebook;

public class GraphResponse {
}
