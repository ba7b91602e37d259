/*
 * Result callback whose four methods all forward into dispatch, where every case returns null. As
 * a result, completion, errors, finish and progress are all ignored.
 */
package app.ui;

public class NoopCallback implements ResultCallback {
    public final AgentBinder host;

    public NoopCallback(AgentBinder agentBinder) {
        this.host = agentBinder;
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 199:
                return null;
            case 203:
                return null;
            case 1579:
                return null;
            case 2158:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onComplete(ResponseData responseData) {
        dispatch(101672, responseData);
    }

    @Override
    public void onError(Exception exception) {
        dispatch(192150, exception);
    }

    @Override
    public void onFinish() {
        dispatch(127584, new Object[0]);
    }

    @Override
    public void onProgress(Integer... numArr) {
        // The varargs array is wrapped in its own Object[] so that dispatch receives it as one
        // argument instead of spreading its elements.
        dispatch(148391, new Object[]{numArr});
    }
}
