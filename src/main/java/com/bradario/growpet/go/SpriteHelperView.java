/*
 * Helper view that shows one image whose sprite and placement come from per-level arrays. On each
 * upgrade, the sprite is chosen by the model's star count and the position by the clamped view
 * level. Each periodic give shows a number effect over the image.
 */
package com.bradario.growpet.go;

import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

public class SpriteHelperView extends HelperView {

    DarkImage image;

    /**
     * Index 0 is used for fewer than 3 stars, 1 for 3 to 4 stars, and 2 for 5 stars or more, so
     * three entries are expected.
     */
    private String[] sprites;

    /**
     * Format: [x, y, align]*n...
     */
    private int[] positions;

    public SpriteHelperView(GameScreen gameScreen, String[] sprites, int[] positions, PetHelperModel model) {
        // The level count equals the sprite count, so positions must hold three ints per sprite.
        super(gameScreen, model, sprites.length);
        this.sprites = sprites;
        this.positions = positions;
        // Runs once here so the image exists and the group has its size before the first animated
        // upgrade.
        upgrade();
    }

    private void updateSprite() {
        int limitedUpgrade = getLimitedViewUpgrade();
        String spriteName = getSpriteName(limitedUpgrade);
        if (image == null) {
            addActor(image = new DarkImage(spriteName));
            // The group size comes from the first sprite only; later swaps keep that size.
            setSize(image.getWidth(), image.getHeight());
        } else {
            image.set(spriteName);
        }
    }

    private void updatePosition() {
        // For example, clamped level 2 reads entries 6, 7 and 8.
        int indexForPositions = getLimitedViewUpgrade() * 3;
        int x = positions[indexForPositions];
        int y = positions[indexForPositions + 1];
        int align = positions[indexForPositions + 2];
        setPosition(x, y, align);
    }

    private String getSpriteName(int upgradeDigest) {
        int stars = model.calcStars();
        /**
         * Sprite index by stars:
         * 0 - less than 3 stars
         * 1 - 3..4 stars
         * 2 - 5 stars and more
         */
        int index = 0;
        // For example, 4 stars gives index 1 and 6 stars gives index 2.
        if (stars >= 3 && stars < 5) {
            index = 1;
        } else if (stars >= 5){
            index = 2;
        }

        return sprites[index];
    }

    @Override
    protected void upgrade() {
        updateSprite();
        updatePosition();
    }

    @Override
    public void animateGives() {
        // Asks the game screen to show the model's current gives over the image.
        gameScreen.createNumberEffect(model.calcGives(), image);
    }
}
