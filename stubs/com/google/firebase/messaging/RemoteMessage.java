// Stand-in for Firebase Cloud Messaging (no live service here): the message type, with no members called.
package com.google.firebase.messaging;

public final class RemoteMessage {
}
