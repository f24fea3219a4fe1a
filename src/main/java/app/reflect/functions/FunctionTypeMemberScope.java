/*
 * Builds the declared functions of a Kotlin function-type class for reflection. A Function class
 * gets one non-suspend invoke descriptor, a SuspendFunction class gets one suspend invoke
 * descriptor, and every other kind gets none. The constructor passes the storage manager and
 * containing class to GivenFunctionsMemberScope unchanged, and computeDeclaredFunctions reads the
 * kind back from that containing class.
 */
package app.reflect.functions;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class FunctionTypeMemberScope extends GivenFunctionsMemberScope {

    public FunctionTypeMemberScope(StorageManager storageManager, FunctionClassDescriptor containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    protected List<FunctionDescriptor> computeDeclaredFunctions() {
        // The containing class must be a FunctionClassDescriptor, or this cast throws ClassCastException.
        FunctionClassKind kind = FunctionClassKind.Companion.getFunctionClassKind(((FunctionClassDescriptor) getContainingClass()).getFunctionTypeKind());
        List list;
        switch (kind) {
            case Function:
                // The boolean given to the factory is the suspend flag: false here, and true in
                // the SuspendFunction branch.
                list = CollectionsKt.listOf(FunctionInvokeDescriptor.Factory.create((FunctionClassDescriptor) getContainingClass(), false));
                break;
            case SuspendFunction:
                list = CollectionsKt.listOf(FunctionInvokeDescriptor.Factory.create((FunctionClassDescriptor) getContainingClass(), true));
                break;
            default:
                // Remaining kinds, such as the KFunction kinds, declare no invoke here and return
                // Kotlin's shared empty list.
                list = EmptyList.INSTANCE;
                break;
        }
        return list;
    }
}
