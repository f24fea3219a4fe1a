// Stand-in for Crashlytics' internal HttpMethod (not in the served firebase-crashlytics 18.4.3): the request methods.
package com.google.firebase.crashlytics.internal.network;

public enum HttpMethod { GET, POST, PUT, DELETE }
