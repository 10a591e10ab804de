package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

/** An in-app message, handed in by the caller: a is its type. */
public abstract class u91 {
    public MessageType a;
}
