/*
 * Declares the request step store: varargs insert, update of change records, deletes by id or by
 * request id, reads into RequestStepExt and RequestStepExtInv, and one lookup that uses the Kotlin
 * suspend convention of a Continuation with an Object return.
 */
package app.data.requests;

import com.quadatro.core.data.model.RequestStep;
import com.quadatro.core.data.model.RequestStepChanges;
import com.quadatro.core.data.model.RequestStepExt;
import com.quadatro.core.data.model.RequestStepExtInv;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RequestStepDao {
    void insertSteps(RequestStep... steps);

    void updateChanges(RequestStepChanges... changes);

    void deleteByIds(String... localId);

    void deleteByRequestIds(String... requestIds);

    List<RequestStepExt> getExtByRequest(String parent);

    Object getExt(String id, Continuation<? super RequestStepExt> continuation);

    List<RequestStepExtInv> getAllExt();

}
