// Small replacement for the Leonids particle library's ParticleSystem (com.plattysoft.leonids, not served by any
// registry here), with the members the game calls. A view over the activity's content draws the drawable's bitmap as
// particles born at the emit point at the given rate (at most maxParticles alive), each with a scale, speed and
// rotation speed drawn from the set ranges, living timeToLive ms and fading over its last fade-out ms through the
// interpolator. The view goes when emitting has stopped and the last particle has died.
package com.plattysoft.leonids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private static final long FRAME_MS = 33;

    private final ViewGroup parent;
    private final Bitmap bitmap;
    private final int maxParticles;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<Particle>();
    private float minScale = 1, maxScale = 1;
    private float minSpeed, maxSpeed;
    private float minRotationSpeed, maxRotationSpeed;
    private long fadeOutMs;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();
    private int emitX, emitY;
    private boolean emitting;
    private float birthsPerMs;
    private float pendingBirths;
    private long lastFrame;
    private ParticleView view;

    private static class Particle {
        float x, y, vx, vy, scale, rotation, rotationSpeed;
        long born;
    }

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
        this.bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableResId);
        this.maxParticles = maxParticles;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    /** Speeds in pixels per millisecond, in a random direction. */
    public ParticleSystem setSpeedRange(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    /** Rotation speeds in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setFadeOut(long milliseconds, Interpolator interpolator) {
        this.fadeOutMs = milliseconds;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    public void emit(int emitterX, int emitterY, int particlesPerSecond) {
        emitX = emitterX;
        emitY = emitterY;
        birthsPerMs = particlesPerSecond / 1000f;
        emitting = true;
        lastFrame = SystemClock.uptimeMillis();
        view = new ParticleView(parent.getContext());
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.postDelayed(view, FRAME_MS);
    }

    public void updateEmitPoint(int emitterX, int emitterY) {
        emitX = emitterX;
        emitY = emitterY;
    }

    public void stopEmitting() {
        emitting = false;
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private void step(long now) {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            if (now - it.next().born >= timeToLive)
                it.remove();
        }
        if (emitting) {
            pendingBirths += (now - lastFrame) * birthsPerMs;
            for (; pendingBirths >= 1 && particles.size() < maxParticles; pendingBirths--) {
                Particle p = new Particle();
                double angle = random.nextDouble() * 2 * Math.PI;
                float speed = between(minSpeed, maxSpeed);
                p.x = emitX;
                p.y = emitY;
                p.vx = (float) Math.cos(angle) * speed;
                p.vy = (float) Math.sin(angle) * speed;
                p.scale = between(minScale, maxScale);
                // Each particle starts at a random angle from 0 to 360 degrees in this stub,
                // whereas Leonids starts particles at rotation 0 unless an initial rotation range
                // is set.
                p.rotation = random.nextFloat() * 360;
                p.rotationSpeed = between(minRotationSpeed, maxRotationSpeed);
                p.born = now;
                particles.add(p);
            }
            pendingBirths = Math.min(pendingBirths, 1);
        }
        lastFrame = now;
    }

    private class ParticleView extends View implements Runnable {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        ParticleView(Context context) {
            super(context);
        }

        /** One frame: births and deaths, a redraw, and the next frame while anything is left. */
        @Override
        public void run() {
            step(SystemClock.uptimeMillis());
            if (emitting || !particles.isEmpty()) {
                invalidate();
                postDelayed(this, FRAME_MS);
            } else {
                parent.removeView(this);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = SystemClock.uptimeMillis();
            for (Particle p : particles) {
                long age = now - p.born;
                long fadeStart = timeToLive - fadeOutMs;
                float alpha = 1;
                if (age > fadeStart && fadeOutMs > 0)
                    alpha = 1 - fadeOutInterpolator.getInterpolation(Math.min(1f, (age - fadeStart) / (float) fadeOutMs));
                paint.setAlpha((int) (255 * alpha));
                canvas.save();
                canvas.translate(p.x + p.vx * age, p.y + p.vy * age);
                canvas.rotate(p.rotation + p.rotationSpeed * age / 1000f);
                canvas.scale(p.scale, p.scale);
                canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
                canvas.restore();
            }
        }
    }
}
