package app.listeners;

import app.request.DisplayOptions;
import decode.Decoder;
import decode.StaticDecoder;
import fetch.ImageResult;
import loader.LoadParams;

/**
 * Ignores the load params and always builds a StaticDecoder from the result's source and options.
 */
public final class ProcessorFactory implements Decoder.Factory {
    @Override
    public final Decoder create(ImageResult imageResult, DisplayOptions options, LoadParams imageLoader) {
        return new StaticDecoder(imageResult.source, options);
    }
}
