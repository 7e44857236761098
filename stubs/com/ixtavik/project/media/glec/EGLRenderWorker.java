// Stand-in for the screen-casting sender SDK's render thread body (com.ixtavik.project.media.glec): ticks EGLRender once per frame period until stopped.
package com.ixtavik.project.media.glec;

public class EGLRenderWorker implements Runnable {

    private final EGLRender render;
    private volatile boolean running = true;

    public EGLRenderWorker(EGLRender render) {
        this.render = render;
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            render.frame();
            long wait = render.getFrameIntervalMs() - (System.currentTimeMillis() - start);
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void stop() {
        running = false;
    }
}
