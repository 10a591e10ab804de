/*
 * Base type whose only state is the Firebase message type.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

/** An in-app message, handed in by the caller, of type messageType. */
public abstract class InAppMessage {
    public MessageType messageType;
}
