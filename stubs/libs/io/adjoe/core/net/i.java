/* Stand-in for adjoe's network callback (the adjoe ad network can't be had here): a reply, or the error path. */
package io.adjoe.core.net;

public interface i {
    void a(Object response);

    void a(Exception error);
}
