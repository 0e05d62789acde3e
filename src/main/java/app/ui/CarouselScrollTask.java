/*
 * Deferred job that looks up the Carousel for the holder's carousel when run and calls transition
 * with 5, 1.0 and the stored position.
 */
package app.ui;

import androidx.constraintlayout.helper.widget.Carousel;

/**
 * Task class to perform the scroll of carousel.
 */
public class CarouselScrollTask implements Runnable {

    public final float position;
    public final CarouselHolder holder;

    public CarouselScrollTask(CarouselHolder holder, float position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        Carousel.find(holder.carousel).transition(5, 1.0F, position);
    }
}
