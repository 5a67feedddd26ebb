// Stand-in for the game's render pipeline: a name only, since nothing is rendered.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
