package app.tasks;

public final class ListenerAdapter implements G.N_2 {
    public final ListenerHost owner;

    public ListenerAdapter(ListenerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void a(G.A0_2 update) {
        // Updates aren't handled inline. Each one is posted to the owner's dispatcher as a kind-0
        // PostedTask.
        this.owner.dispatcher.post(new PostedTask(this, 0, update));
    }
}
