package app.talvelor.bike.models.requestObjects;

/**
 * Body of the prive extension call: the booking's start and new end, in epoch seconds.
 */
public class ExtendPriveRequest {

    private long start_time;

    private long end_time;

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
