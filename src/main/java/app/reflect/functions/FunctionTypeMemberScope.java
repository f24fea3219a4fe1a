package app.reflect.functions;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.r_2;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.j_2;

/**
 * Builds an invoke descriptor only for the Function and SuspendFunction kinds of the containing
 * class.
 */
public final class FunctionTypeMemberScope extends GivenFunctionsMemberScope {

    public FunctionTypeMemberScope(j_2 storageManager, MonthData containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    public List<r_2> h() {
        // b must be a MonthData, or this cast throws ClassCastException.
        FunctionClassKind kind = ((MonthData) b).w;
        List list;
        switch (kind) {
            case Function:
                list = CollectionsKt.listOf(InvokeDescriptorFactory.create((MonthData) b, false));
                break;
            case SuspendFunction:
                // Same call as for Function, except that true selects the suspend variant.
                list = CollectionsKt.listOf(InvokeDescriptorFactory.create((MonthData) b, true));
                break;
            default:
                // Other kinds give no functions; a null kind throws NullPointerException at the
                // switch.
                list = EmptyList.INSTANCE;
                break;
        }
        return list;
    }
}
