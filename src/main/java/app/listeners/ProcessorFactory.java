package app.listeners;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.decode.SvgDecoder;
import coil.fetch.SourceResult;
import coil.request.Options;

/**
 * Ignores the image loader and always builds an SvgDecoder from the result's source and options.
 */
public final class ProcessorFactory implements Decoder.Factory {
    @Override
    public final Decoder create(SourceResult imageResult, Options options, ImageLoader imageLoader) {
        return new SvgDecoder(imageResult.getSource(), options);
    }
}
