package app.config;

public class OwnerConfig {
}
