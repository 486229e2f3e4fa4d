package app.listeners;

public final class PosterOptionsFactory implements f2.e_2.a_2 {
    @Override
    public final f2.e_2 a(h2.l_2 result, m2.k_2 options, e2.g_2 ignored) {
        return new f2.p(result.a, options);
    }
}
