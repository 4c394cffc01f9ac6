/*
 * Keeps the suspended state of checkAdAvailable. Here attempt, not label, carries the resume
 * marker, and invokeSuspend stores the result and calls checkAdAvailable again with null, 0 and
 * this object.
 */
package ads.manager;

public final class SaveContinuation extends wd.c_2 {
    public BaseAdManager manager;
    public final AdLoadCoordinator repository;
    public Object result;
    public int label;
    public int attempt;
    public Object request;
    public long startTime;
    public Object value;

    public SaveContinuation(AdLoadCoordinator repository, wd.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call of the suspending function.
        this.attempt |= Integer.MIN_VALUE;
        return this.repository.checkAdAvailable(null, 0L, this);
    }
}
