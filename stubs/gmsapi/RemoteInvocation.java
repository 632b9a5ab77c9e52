// Stand-in for the play-services RemoteCall (a call made on the connected client, completing a task source).
package gmsapi;

public interface RemoteInvocation {
    void invokeRemote(Object client, Object taskSource);
}
