/*
 * Wraps three untyped references and implements two unrelated callbacks over them. onCancel reads
 * the references as a Runnable, a Transition and a Runnable, and passes them to
 * FragmentTransitionSupport.a. onTransformationInfoUpdate reads them as a SurfaceOutput and two
 * SettableSurfaces, and passes them with the new info to SurfaceProcessorNode.b. Only the callback
 * that matches how an instance was built can run without a ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

// Serves either as a transformation-info listener or as a cancel listener.
public final class SurfaceEdgeListener implements SurfaceRequest.TransformationInfoListener, CancellationSignal.OnCancelListener {
    public final Object source;
    public final Object inputSurface;
    public final Object outputSurface;

    public SurfaceEdgeListener(Object source, Object inputSurface, Object outputSurface) {
        this.source = source;
        this.inputSurface = inputSurface;
        this.outputSurface = outputSurface;
    }

    @Override
    public void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.source, (Transition) this.inputSurface, (Runnable) this.outputSurface);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.b((SurfaceOutput) this.source, (SettableSurface) this.inputSurface, (SettableSurface) this.outputSurface, transformationInfo);
    }
}
