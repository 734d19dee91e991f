package unnamed;

public final class FutureCanceller implements Runnable {
    public final JsonObject<?> future;

    public FutureCanceller(JsonObject<?> future) {
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
