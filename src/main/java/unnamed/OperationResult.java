package unnamed;

import com.google.android.gms.common.api.Status;

/** The outcome of a call: its status, plus whatever the implementation carries. */
public interface OperationResult {
    Status getStatus();
}
